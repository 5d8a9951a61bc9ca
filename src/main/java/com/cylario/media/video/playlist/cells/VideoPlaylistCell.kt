package com.cylario.media.video.playlist.cells

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.cylario.core.repositories.kentico.VideoEntity
import com.cylario.core.utils.ImageType
import com.cylario.core.utils.getImageUrl
import com.cylario.media.R
import com.galvimex.coreui.fragments.TypedCell
import com.galvimex.coreui.utils.loadCropImg

/** A video of the playlist: its image, where the player moves in, and its title; a tap reports its [position]. */
class VideoPlaylistCell(val video: VideoEntity, private val position: Int, private val onClick: (Int) -> Unit) : TypedCell {
    override val layoutId = R.layout.video_playlist_cell

    override fun bind(view: View) {
        ViewCompat.requireViewById<TextView>(view, R.id.title).text = video.title
        ViewCompat.requireViewById<ImageView>(view, R.id.image).loadCropImg(getImageUrl(video.verticalThumbnail, ImageType.VERTICAL), R.drawable.placeholder_news_large)
        view.setOnClickListener { onClick(position) }
    }
}
