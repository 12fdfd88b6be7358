package app.brilario.gematria;

import com.getcapacitor.BridgeActivity;

// Main entry point; all behaviour comes from Capacitor's BridgeActivity.
public class MainActivity extends BridgeActivity {}
