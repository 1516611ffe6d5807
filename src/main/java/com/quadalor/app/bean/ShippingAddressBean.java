/*
 * Empty bean with no fields or methods, so an instance holds no data.
 */
package com.quadalor.app.bean;

public class ShippingAddressBean {
}
