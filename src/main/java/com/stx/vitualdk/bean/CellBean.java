package com.stx.vitualdk.bean;

import java.io.Serializable;

/**
 * A mobile cell the device sees, as CellwifiListBean lists them.
 */
public class CellBean implements Serializable {
}
