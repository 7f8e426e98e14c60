// Stand-in for an internal of an ad SDK's web view, renamed ScriptEvaluator here (no served version exposes it): only the
// members the app's switch classes name; methods do nothing and return a neutral value.
package com.ixvonix.lib;

public class ScriptEvaluator {
    public static void evaluate(ScriptEvaluator evaluator, String script, android.webkit.ValueCallback callback) {
    }
}
