package com.cylario.core.repositories.drawermenu

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

enum class MenuId { NEWS }

/** The app's sections: the activity shows the one last opened. */
class DrawerMenuRepository {
    private val openedItem = MutableLiveData<MenuId>()
    val openedMenuItem: LiveData<MenuId> = openedItem

    /** May be called from any thread, such as a web view's JavaScript bridge. */
    fun openMenuItem(menuId: MenuId) = openedItem.postValue(menuId)
}
