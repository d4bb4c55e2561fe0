/*
 * Same as BaseEntity, except that data holds a List of T.
 */
package com.bratetra.skywheel.bean;

import java.io.Serializable;
import java.util.List;

public class BaseListEntity<T>extends BaseBean implements Serializable {
    public List<T> data;
}
