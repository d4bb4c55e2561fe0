/*
 * Adds one public payload field, data, of type T, to BaseBean.
 */
package com.bratetra.skywheel.bean;

import java.io.Serializable;

public class BaseEntity<T> extends BaseBean implements Serializable {
    public T data;
}
