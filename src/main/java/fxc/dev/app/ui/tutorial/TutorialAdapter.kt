/*
 * Shows the tutorial steps as pages, one per list item, each binding only its step's picture into
 * the item_tutorial layout; the step text is not drawn here.
 */
package fxc.dev.app.ui.tutorial

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import melon.playground.mod.addons.R

/** The tutorial's pages: each shows its step's picture. */
class TutorialAdapter(val items: List<TutorialStep>) : RecyclerView.Adapter<TutorialAdapter.StepViewHolder>() {
    class StepViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Looked up once per holder, so binding a recycled page only swaps the image.
         */
        val image: ImageView = view.findViewById(R.id.ivStep)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        StepViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_tutorial, parent, false))

    override fun onBindViewHolder(holder: StepViewHolder, position: Int) =
        holder.image.setImageResource(items[position].imageRes)

    override fun getItemCount() = items.size
}
