package com.caldaria.benben.bean.chat;

/**
 * Alipay order data (held by PaymentOrderActivity, not read).
 */
public class ZhiFuBaoBean {
}
