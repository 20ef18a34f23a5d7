/*
 * A BaseModel subclass that adds no fields or methods of its own.
 */
package com.caldaria.benben.bean.message;

import com.caldaria.benben.common.base.BaseModel;

public class ChatItemBean extends BaseModel{

}
