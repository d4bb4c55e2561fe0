/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.bratetra.skywheel.bean;

public class MoneyGetListBean {
}
