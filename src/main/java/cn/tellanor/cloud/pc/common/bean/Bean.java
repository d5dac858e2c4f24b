/*
 * Declares an empty public class with no fields, no methods and no supertype but Object.
 */
package cn.tellanor.cloud.pc.common.bean;

public class Bean {
}
