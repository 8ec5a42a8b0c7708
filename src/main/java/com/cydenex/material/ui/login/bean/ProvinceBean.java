package com.cydenex.material.ui.login.bean;

/**
 * Province entry of the address picker.
 */
public class ProvinceBean {
}
