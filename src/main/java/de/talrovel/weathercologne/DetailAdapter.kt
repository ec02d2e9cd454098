/*
 * Feeds a RecyclerView with one blank spacer row followed by one row per DetailItem. View type 0
 * marks the spacer and type 1 marks every later row. Adapter positions are therefore one ahead of
 * the list, so position n shows detailItems[n - 1]. The spacer gets its height from the
 * constructor's spacingHeight when its holder is created.
 */
package de.talrovel.weathercologne

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import de.talrovel.weathercologne.data.DetailItem

class DetailAdapter(private val detailItems:ArrayList<DetailItem>, private val spacingHeight:Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // One extra item for the header spacing row at position 0
    override fun getItemCount(): Int {
        return detailItems.size + 1
    }

    override fun getItemViewType(position:Int): Int {
        // Only position 0 is the spacer. With three items, positions 1 to 3 get type 1.
        return if (position == 0) 0 else 1
    }

    override fun onBindViewHolder(viewHolder:RecyclerView.ViewHolder, position: Int) {
        // The type check skips the spacer holder, which has no data to bind and would otherwise
        // index detailItems[-1].
        if (viewHolder is DetailViewHolder) {
            viewHolder.icon.setImageResource(detailItems[position - 1].iconId)
            viewHolder.header.text = detailItems[position - 1].textHeader
            viewHolder.value.text = detailItems[position - 1].textValue
        }
    }

    override fun onCreateViewHolder(parent:ViewGroup, viewType:Int): RecyclerView.ViewHolder {
        val vh: RecyclerView.ViewHolder
        val v: View

        if (viewType == 0) {
            v = LayoutInflater.from(parent.context).inflate(R.layout.details_spacing, parent, false)
            val detailHeaderSpace = v.findViewById<View>(R.id.detailHeaderSpace)
            // The inflated params are replaced so the spacer spans the parent's width and is
            // exactly spacingHeight pixels tall.
            detailHeaderSpace.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, spacingHeight)

            vh = WeatherViewHolder(v)
        } else {
            v = LayoutInflater.from(parent.context).inflate(R.layout.details_row, parent, false)
            vh = DetailViewHolder(v)
        }

        return vh
    }

}
