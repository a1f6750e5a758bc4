/*
 * Shows up to three image paths in a RecyclerView, with an extra upload tile at position 0 while
 * fewer than three are held. Row positions map to list indices through that tile, so every bind
 * and click branch first checks whether the list is full. The host sets the addPhoto and
 * viewLargerImage callbacks and feeds paths through setData. Deleting removes from the same list
 * and redraws every row.
 */
package com.norrorel.modulebuyabroad.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.en.libcommon.glideLoad
import com.en.libcommon.singleClick
import com.norrorel.modulebuyabroad.R

class UploadCertificateAdapter(private val image: Int = R.mipmap.ic_upload_certificate) : RecyclerView.Adapter<UploadCertificateAdapter.ViewHolder>() {

    /**
     * Both callbacks are lateinit, and clicks are ignored until the host assigns them.
     */
    lateinit var addPhoto: () -> Unit
    lateinit var viewLargerImage: (position: Int, view: ImageView) -> Unit

    private val datas by lazy { ArrayList<String>() }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflate = View.inflate(parent.context, R.layout.item_upload_certificate, null)
        return ViewHolder(inflate)
    }

    /**
     * Two images give three rows, with the tile first; three images give three rows and no tile.
     */
    override fun getItemCount() = if (datas.size == 3) datas.size else datas.size + 1


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.apply {
            if (datas.size == 3) {
                findViewById<ImageView>(R.id.iv)?.glideLoad(datas[position], radius = ConvertUtils.dp2px(5f))
                findViewById<ImageView>(R.id.ivDelete).visibility = View.VISIBLE
            } else if (position == 0) {
                findViewById<ImageView>(R.id.iv)?.glideLoad(image)
                findViewById<ImageView>(R.id.ivDelete).visibility = View.GONE
            } else {
                findViewById<ImageView>(R.id.iv)?.glideLoad(datas[position - 1], radius = ConvertUtils.dp2px(5f))
                findViewById<ImageView>(R.id.ivDelete).visibility = View.VISIBLE
            }

            // Uses the position captured at bind time; notifyDataSetChanged rebinds every row, so
            // each listener gets a current position.
            findViewById<ImageView>(R.id.ivDelete).singleClick {
                if (datas.size == 3) {
                    datas.removeAt(position)
                } else {
                    datas.removeAt(position - 1)
                }
                notifyDataSetChanged()
            }

            // A whole-row click opens the image at its list index, or calls addPhoto when the
            // upload tile is tapped.
            singleClick {
                if (datas.size == 3) {
                    if (::viewLargerImage.isInitialized) {
                        viewLargerImage(position, findViewById(R.id.iv))
                    }
                } else if (position == 0 && datas.size < 3) {
                    if (::addPhoto.isInitialized) {
                        addPhoto()
                    }
                } else if (::viewLargerImage.isInitialized) {
                    viewLargerImage(position - 1, findViewById(R.id.iv))
                }
            }
        }
    }

    /**
     * Returns the live backing list, and changes made through it do not refresh the view.
     */
    fun data() = datas
    fun setData(data: List<String>?) {
        // Null keeps the current images, while an empty list clears them.
        data ?: return
        datas.clear()
        datas.addAll(data)
        notifyDataSetChanged()
    }
}
