/*
 * Pairs titlesList and imagesList by index, but the count comes from titlesList alone, so
 * imagesList needs at least as many entries or binding throws. Rows inflate item_main, each holder
 * finds its two views once, and taps go to the listener by position.
 */
package com.dradera.testdiskguide.activities

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dradera.testdiskguide.R

/** Shows each title beside its image, and reports a tap on a row by its position. */
class RecyclerAdapter(
    private val titlesList: List<String>,
    private val imagesList: List<Int>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<RecyclerAdapter.ViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val image: ImageView = view.findViewById(R.id.image)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_main, parent, false))

    override fun getItemCount() = titlesList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = titlesList[position]
        holder.image.setImageResource(imagesList[position])
        // The position is read when the row is tapped, not captured at bind, so a row that has
        // moved reports its current place; NO_POSITION is possible while the row is being removed.
        holder.itemView.setOnClickListener { listener.onItemClick(holder.bindingAdapterPosition) }
    }
}
