package com.caldaria.benben.common.base;

import java.io.Serializable;

/** Base of the JSON beans; Serializable so they travel in intent extras. */
public class BaseModel implements Serializable {
}
