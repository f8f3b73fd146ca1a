/*
 * Backs a screen where the user moves menus between a pool of main menus and an ordered custom
 * list. init fills both lists from menusResource, then observes them and passes every change to
 * the matching adapter. The adapters call back onAdd, onRemove and onMove, which edit the lists in
 * place and reassign them so the observers fire. saveCustomMenus sends the custom list's current
 * order to MenuActions.
 */
package app.menu

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.binding.TitleViewModel
import app.callback3.ApiCallback
import app.main.MainMenuType
import app.menu2.MenuActions
import com.gallaren.eskeef.R
import com.gallaren.sekeh.activities.home.model.UserCustomMenu
import com.gallaren.sekeh.model.ExceptionModel
import com.gallaren.sekeh.model.application.GetMenusModel
import com.gallaren.sekeh.model.generals.ResponseModel
import com.gallaren.sekeh.utils.AppStorage
import com.gallaren.sekeh.utils.CollectionUtils
import java.util.Collections

class CustomMenuViewModel : ViewModel(), MenuAdapter2.MenuActionListener {
    @JvmField
    var view: TitleViewModel? = null
    @JvmField
    var lifecycleOwner: LifecycleOwner? = null
    /**
     * Menu source read by both list builders and passed on when saving. init uses whatever value
     * it holds at that moment.
     */
    @JvmField
    var menusResource = MutableLiveData<AppStorage>()

    private val mainMenus = MutableLiveData<MutableList<GetMenusModel.Menu>>()

    private val customMenus = MutableLiveData<MutableList<GetMenusModel.Menu>>()

    /**
     * Keeps only menus whose id is 0 or more.
     */
    private fun isValid(element: GetMenusModel.Menu) = element.id > -1

    private fun getCustomizableMenus(): MutableList<GetMenusModel.Menu>{
        return CollectionUtils.filter(MenuActions.getMenusByType(menusResource.value, MainMenuType.CUSTOMIZED)) { isValid(it) } as MutableList<GetMenusModel.Menu>
    }

    private fun getAvailableMainMenus(): MutableList<GetMenusModel.Menu>{
        // Copying the full main list means removing the custom entries leaves the source list
        // untouched. Entries are matched by equals, so customMenus must already be set.
        val avlMenus = ArrayList(MenuActions.getMenusByType(menusResource.value, MainMenuType.MAIN_ALL))
        val custom = customMenus.value
        if (!custom.isNullOrEmpty()) {
            avlMenus.removeAll(custom)
        }
        return avlMenus
    }

    var mainAdapter = MenuAdapter2(true, this)

    var customAdapter = MenuAdapter2(false, this)

    /**
     * Moves the item at fromPosition to toPosition through adjacent swaps. For example, moving 0
     * to 2 swaps 0↔1 and then 1↔2, so the items in between slide up one place.
     */
    override fun onMove(fromPosition: Int, toPosition: Int) {
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(customMenus.value, i, i + 1)
            }
        } else {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(customMenus.value, i, i - 1)
            }
        }
        // Reassigning the same list is what notifies the observers, because the swaps change
        // nothing LiveData can see.
        customMenus.value = customMenus.value
    }

    override fun onAdd(element: GetMenusModel.Menu) {
        mainMenus.addItem(element)
        customMenus.removeItem(element)
    }

    override fun onRemove(element: GetMenusModel.Menu) {
        // at most 9 custom menu items
        customMenus.takeIf { it.value?.let { menus -> menus.size < 9 } == true }?.apply {
            addItem(element)
            mainMenus.removeItem(element)
        }
    }

    var listener: MenuAdapter2.MenuActionListener = this

    fun init() {
        view?.setTitleFromResource(R.string.label_add_to_menu)
        // The custom list is set first because getAvailableMainMenus subtracts it from the main
        // list.
        this.customMenus.value = getCustomizableMenus()
        this.mainMenus.value = getAvailableMainMenus()
        // Observing after both values are set lets each observer receive the current list once the
        // owner is active.
        lifecycleOwner?.apply {
            mainMenus.observe(this, ::onMainMenusChanged)
            customMenus.observe(this, ::onCustomMenusChanged)
        }
    }

    private fun compareByOrder(lhs: GetMenusModel.Menu, rhs: GetMenusModel.Menu) = lhs.order - rhs.order

    private fun onMainMenusChanged(list: MutableList<GetMenusModel.Menu>?) {
        list?.apply {
            // Sorts in place by ascending order before handing the list to the adapter.
            sortWith(Comparator(::compareByOrder))
            mainAdapter.submitList(list)
        }
    }

    private fun onCustomMenusChanged(list: List<GetMenusModel.Menu>?) {
        list?.apply {
            customAdapter.submitList(list)
        }
    }

    fun saveCustomMenus() {
        customMenus.value?.apply {
            val userCustomMenus = mutableListOf<UserCustomMenu>()
            // Each menu's saved position is its index in the custom list, so the order the user
            // arranged is what gets stored.
            forEachIndexed { index, menu ->
                userCustomMenus.add(UserCustomMenu(menu.id, index))
            }
            MenuActions.updateUserCustomMenus((object : ApiCallback<ResponseModel>{
                override fun onSuccess(response: ResponseModel) {

                }

                override fun onFailed(exception: ExceptionModel, vararg args: Any) {
                    // Failures are shown as a long Toast through the view's application.
                    view?.let { Toast.makeText(it.getApplication<Application>(), exception.message, Toast.LENGTH_LONG).show() }
                }

                override fun onStart() {

                }
            }), userCustomMenus, menusResource.value)
        }
        // Loading is shown after the request is handed off, and also when the custom list has no
        // value.
        view?.showLoading()
    }

}
