/*
 * Blurs a bitmap with RenderScript's intrinsic Gaussian blur through a lazily created singleton.
 * Each call downscales the input to the given size without filtering and builds a fresh
 * RenderScript context. It runs the blur from an input allocation into an output allocation backed
 * by a copy of the scaled bitmap, then copies the result back. ScriptIntrinsicBlur accepts radii
 * above 0 up to 25, and U8_4 expects four 8-bit channels per pixel.
 */
package com.caldaria.benben.common.image.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * 使用RendScript 进行图像模糊处理
 */
public class RenderScriptBlur {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile RenderScriptBlur instance;

    private RenderScriptBlur() {
    }

    public static RenderScriptBlur getInstance() {
        if (instance == null) {
            synchronized (RenderScriptBlur.class) {
                if (instance == null) {
                    instance = new RenderScriptBlur();
                }
            }
        }

        return instance;
    }

    /**
     * 模糊图片加载
     */
    public Bitmap blur(Context context, Bitmap bitmap, float radius, int width, int height) {
        //创建新的缩小后的Bit
        Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        //复制一个Bitmap 用于接收结果
        Bitmap outputBitmap = Bitmap.createBitmap(scaleBitmap);
        //创建渲染脚本
        RenderScript renderScript = RenderScript.create(context);
        //创建模糊脚本
        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));

        //创建输入内存
        Allocation inputTmp = Allocation.createFromBitmap(renderScript, scaleBitmap);
        //创建输出内存
        Allocation outPutTmp = Allocation.createFromBitmap(renderScript, outputBitmap);
        //设置模糊半径
        scriptIntrinsicBlur.setRadius(radius);
        //设置输入
        scriptIntrinsicBlur.setInput(inputTmp);
        //开始模糊
        scriptIntrinsicBlur.forEach(outPutTmp);
        //输出到Bitmap
        outPutTmp.copyTo(outputBitmap);
        // Destruction comes after copyTo, so the result is already in the bitmap before the
        // allocations, script and context are released.
        inputTmp.destroy();
        outPutTmp.destroy();
        scriptIntrinsicBlur.destroy();
        renderScript.destroy();
        return outputBitmap;
    }
}
