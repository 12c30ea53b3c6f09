package com.quabebex.datatransfer.copymydata.filepicker

/**
 * An image row of the media store has the same fields as a video row, so it is the same class.
 */
typealias ImagesModel = VideoModel
