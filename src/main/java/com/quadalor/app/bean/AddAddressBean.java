/*
 * Empty bean with no fields or methods, so an instance carries no data.
 */
package com.quadalor.app.bean;

public class AddAddressBean {
}
