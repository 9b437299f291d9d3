/*
 * Receives results as Any? and casts them per action. Action 2 expects a Boolean permission result
 * and opens preview on true. Any other action expects the full media list, stores it on the
 * fragment and submits only entries whose directoryPath equals destName.
 */
package app.encrypt.pin

import com.jaldarex.privatehour.bean.MediaEntity
import com.jaldarex.privatehour.feature.home.folder.FEIXIANGMediaFoldersFragment

class MediaListCallback(fragment: FEIXIANGMediaFoldersFragment, private val action: Int) :
    Function1<Any?, Unit> {
    private val fragment: FEIXIANGMediaFoldersFragment = fragment

    override fun invoke(p1: Any?) {
        when (action) {
            2 -> {
                val isGranted = p1 as Boolean
                if (isGranted) {
                    fragment.openPreview()
                }
            }

            else -> {
                val list = p1 as MutableList<MediaEntity>
                // The whole list is kept because folder export later searches it for each folder's
                // contents.
                fragment.mediaEntities = list
                val mediaList = ArrayList<MediaEntity>()
                for (media in list) {
                    if (media.directoryPath == fragment.destName) {
                        mediaList.add(media)
                    }
                }
                fragment.submitMedia(
                    mediaList
                )
            }
        }
    }
}
