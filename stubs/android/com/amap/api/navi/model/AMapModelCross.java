// Stand-in for the AMap navigation SDK's AMapModelCross: a 3D junction model; the straight-line
// engine has no junctions, so none is ever shown.
package com.amap.api.navi.model;

public class AMapModelCross {
    private final byte[] picBuf1;

    public AMapModelCross(byte[] picBuf1) {
        this.picBuf1 = picBuf1;
    }

    public byte[] getPicBuf1() {
        return picBuf1;
    }
}
