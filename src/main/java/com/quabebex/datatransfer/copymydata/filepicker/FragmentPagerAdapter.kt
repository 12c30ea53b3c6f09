/*
 * Supplies a state-saving pager with one newly built fragment per tab, in the order images, files,
 * videos, audio files, while the page count is whatever totalTabs was given.
 */
package com.quabebex.datatransfer.copymydata.filepicker

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class FragmentPagerAdapter(
    private val myContext: Context,
    fm: FragmentManager,
    val comm: ListSizeInterface,
    internal var totalTabs: Int
) : FragmentStatePagerAdapter(fm) {
    // this is for fragment tabs
    override fun getItem(position: Int): Fragment {
        // Each call builds a new fragment, and the base pager class saves and restores the state
        // of pages it drops.
        when (position) {
            0 -> {
                return ImagesFragment.newInstance()
            }
            1 -> {
                return FilesFragment.newInstance()
            }
            2 -> {
                return VideosFragment.newInstance()
            }
            3 -> {
                return AudioFilesFragment.newInstance()
            }

            else -> return null!!
        }
    }

    // this counts total number of tabs
    override fun getCount(): Int {
        return totalTabs
    }
}
