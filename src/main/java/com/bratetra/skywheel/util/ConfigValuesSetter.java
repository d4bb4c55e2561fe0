/*
 * Rx mapping function that copies a string config array into ShareUtil's static WeChat app id and
 * share package, returning whether the config was applied.
 */
package com.bratetra.skywheel.util;

import rx.functions.Func1;

public final class ConfigValuesSetter implements Func1 {

    ConfigValuesSetter() {
    }

    @Override
    public Object call(Object object) {
        return applyConfig((String[]) object);
    }

    public Boolean applyConfig(String[] config) {
        // A null array gives false and leaves ShareUtil untouched; a non-null array needs at least
        // two elements.
        if (config == null) {
            return false;
        } else {
            ShareUtil.wxAppId = config[0];
            ShareUtil.sharePackage = config[1];
            return true;
        }
    }
}
