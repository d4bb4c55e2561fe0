/*
 * Callback that receives a single string result from its caller.
 */
package com.bratetra.skywheel.dialog;

public interface TextResultListener {
        void onTextResult(String result);

}
