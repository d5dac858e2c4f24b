package cn.tellanor.cloud.pc.common.bean;

import java.io.Serializable;

/**
 * A coupon usable at a charge point. Serializable because ChargePointBean holds a list of them.
 */
public class CouponBean implements Serializable {
}
