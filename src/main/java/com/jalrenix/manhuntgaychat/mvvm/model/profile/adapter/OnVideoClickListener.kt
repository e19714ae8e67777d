/*
 * Callback that receives the VideoItemModel of a tapped video card.
 */
package com.jalrenix.manhuntgaychat.mvvm.model.profile.adapter

import com.jalrenix.manhuntgaychat.mvvm.model.profile.VideoItemModel

interface OnVideoClickListener {
    fun onVideoClick(item: VideoItemModel)
}
