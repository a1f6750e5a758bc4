/*
 * Compresses images with Luban and encodes them as Base64, decodes Base64 back into bitmaps, and
 * turns a photo upright from its EXIF orientation. The singleton is created lazily. Compression
 * runs either inside an RxJava Observable composed with RxHelper.io_main() or as a suspend
 * function on Dispatchers.IO. Both paths read only the first compressed file and encode it without
 * line breaks.
 */
package com.en.libcommon.util

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.text.TextUtils
import android.util.Base64

import com.blankj.utilcode.util.Utils
import com.en.httputil.helper.RxHelper

import io.reactivex.Observable

import java.io.File
import java.io.FileInputStream

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import top.zibin.luban.Luban

/**
 *
 *  @Description :图片上传转base64
 */


class UploadImageUtil private constructor(){
    companion object {
        /**
         * Synchronized lazy initialization yields one instance even when it is first reached from
         * several threads.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            UploadImageUtil()
        }

        @JvmName("instanceOf")
        fun getInstance(): UploadImageUtil = instance
    }

    @SuppressLint("CheckResult")
    fun uploadImage(
        file: File?, sizeKb: Long = 100
    ): Observable<String> {
        // A null file throws NullPointerException here, before any Observable is built.
        return uploadImage(file!!.absolutePath,sizeKb)
    }

    @SuppressLint("CheckResult")
    fun uploadImage(
        path: String?, sizeKb: Long = 100
    ): Observable<String> {
        return Observable.just(path)
            .map {
                // The blocking get() sits inside map, so compression happens after subscription
                // rather than when uploadImage is called. Images under the sizeKb threshold are
                // passed to ignoreBy to skip compression.
                val files = Luban.with(Utils.getApp()).load(path).ignoreBy(sizeKb.toInt()).setFocusAlpha(true).get()
                val inputImage = FileInputStream(files[0])
                val data = ByteArray(files[0].length().toInt())
                inputImage.read(data)
                inputImage.close()

                Base64.encodeToString(data, Base64.NO_WRAP)
            }.compose(RxHelper.io_main())

    }


    suspend fun imageToBase64(
        path: String?, sizeKb: Long = 100
    ): String =  withContext(Dispatchers.IO){
        val files = Luban.with(Utils.getApp()).load(path).ignoreBy(sizeKb.toInt()).setFocusAlpha(true).get()
        val inputImage = FileInputStream(files[0])
        val data = ByteArray(files[0].length().toInt())
        inputImage.read(data)
        inputImage.close()

        Base64.encodeToString(data, Base64.NO_WRAP)
    }




    /**
     * base64 转 bitmap
     */
     fun base64ToBitMap(base64: String): Bitmap?{
         try {
             val bytes: ByteArray = Base64.decode(base64, Base64.DEFAULT)
             return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
         } catch (e: Exception) {
             e.printStackTrace()
             return null
         }
    }

    fun convertStr2BitmapH5(str: String): Bitmap? {
        try {
            // Keeps the text after the last comma, so "data:image/png;base64,AAAA" yields "AAAA".
            // A string without a comma is used whole, because lastIndexOf returns -1 and substring
            // starts at 0.
            val encodeByte = str.substring(str.lastIndexOf(",") + 1)
            return base64ToBitMap(encodeByte)
        } catch (e: RuntimeException) {
            e.printStackTrace()
            return null
        }

    }

    /**
     * 将图片根据EXIF信息转为右向
     */
    fun changeRotateImgFile(imgPath:String): Bitmap?{
        try {
            if(TextUtils.isEmpty(imgPath)){
                return null
            }
            val exif = ExifInterface(imgPath)
            // 读取图片中相机方向信息
            val ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,ExifInterface.ORIENTATION_NORMAL)
            // Only the three plain rotations map to angles. Mirrored or unknown orientations get 0
            // and the image stays unrotated.
            val digree = when(ori){
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    90
                }
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    180
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    270
                }
                else -> {
                    0
                }
            }
            val bitmap = BitmapFactory.decodeFile(imgPath)
            val matrix = Matrix()
            matrix.postRotate(digree.toFloat())
            // Filtering smooths the rotated copy. For 0 degrees, createBitmap may return the
            // source bitmap itself.
            var bmp = Bitmap.createBitmap(bitmap,0,0,bitmap.width,bitmap.height,matrix,true)
            bmp = bmp ?: bitmap
            // The source is recycled only when a new bitmap was produced, so the returned bitmap
            // is never recycled.
            if(bitmap!= bmp){
                bitmap.recycle()
            }
            return bmp
        }catch (e:Exception){
            e.printStackTrace()
            return null
        }

    }

}
