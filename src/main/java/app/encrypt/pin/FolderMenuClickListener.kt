/*
 * Dispatches clicks from the folders screen's menu and toolbar, and the action fixed at
 * construction decides what each listener instance does. Most branches read the select flags on
 * fragment.folderAdapter items. They then either change those flags and call refreshSelectionUi,
 * or open an EasyWindow dialog whose submit listener (CallbackRouter, SubmitRenameListener)
 * receives the fragment and the chosen items. Other branches hand the selection to
 * fileMoverViewModel, check storage access before opening preview, or step back from a folder
 * view. Fragment fields are read at tap time, so each click sees the current selection.
 */
package app.encrypt.pin

import android.os.Build
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.jaldarex.privatehour.R
import com.jaldarex.privatehour.bean.MediaEntity
import com.jaldarex.privatehour.databinding.FragmentMediaFoldersBinding
import com.jaldarex.privatehour.feature.home.folder.FEIXIANGMediaFoldersFragment
import com.jaldarex.privatehour.feature.mine.feedback.FeedbackTextWatcher
import com.jaldarex.privatehour.utils.EntryChecker
import com.jaldarex.privatehour.utils.ViewUtils
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.shape.view.ShapeTextView
import com.hjq.window.EasyWindow
import app.callback.CallbackRouter
import app.callback.SubmitRenameListener
import app.dialog.CancelClickListener

/**
 * 菜单栏点击监听
 */
class FolderMenuClickListener(life: FEIXIANGMediaFoldersFragment, private val action: Int) :
    View.OnClickListener {

    private val fragment = life
    override fun onClick(p: View) {
        when (action) {
            // Action 0 does two jobs: while the selection menu is showing it toggles select-all,
            // and otherwise it opens the create-folder dialog.
            0 -> {
                val menuLay = ((fragment.binding) as FragmentMediaFoldersBinding).menuLay
                if (menuLay.visibility == View.VISIBLE) {
                    // hasPendingRequest serves as the select-all toggle: each press flips it and
                    // copies it to every item, so successive presses select all and then clear
                    // all, whatever individual flags were set in between.
                    fragment.hasPendingRequest = !fragment.hasPendingRequest
                    val folderAdapter = fragment.folderAdapter
                    for (bean in (folderAdapter.items)) {
                        (bean as MediaEntity).select = fragment.hasPendingRequest
                    }
                    // A full refresh is used because every row may have changed.
                    folderAdapter.notifyDataSetChanged()
                    fragment.refreshSelectionUi()
                } else {
                    val easyWindow: EasyWindow<*> = EasyWindow.with(fragment.requireActivity())
                    easyWindow.setContentView(R.layout.dialog_create_folders)
                    easyWindow.setOutsideTouchable(false)
                    easyWindow.setBackgroundDimAmount(0.5f)
                    val inputEt = easyWindow.findViewById(R.id.inputEt) as EditText
                    // CallbackRouter code 5 receives the input field and the fragment and handles
                    // the submit; this dialog only wires its buttons.
                    easyWindow.setOnClickListener(R.id.submitTv, CallbackRouter(5, inputEt, fragment))
                    easyWindow.setOnClickListener(R.id.clearIv, ClearClickListener(inputEt, 0))
                    easyWindow.setOnClickListener(R.id.cancelTv, CancelClickListener(2))
                    easyWindow.show()
                }
            }

            // Action 1 exports the selection, and each selected folder also brings along the media
            // whose directoryPath equals the folder's name.
            1 -> {
                val adapter = fragment.folderAdapter
                val list = ArrayList<MediaEntity>()
                for (index in adapter.items) {
                    if (index.select) {
                        list.add(index)
                    }
                }

                val selectedList = list.toMutableList()
                val folderList = ArrayList<MediaEntity>()
                for (bean in selectedList) {
                    // Here type 2 marks a folder entry; only those entries pull in their contained
                    // files.
                    if ((bean.type) == 2) {
                        folderList.add(bean)
                    }
                }
                if (folderList.isNotEmpty()) {
                    for (bean in folderList) {
                        val mediaFiles = fragment.mediaEntities
                        // If mediaEntities is still null, folders are passed on without their
                        // contained files.
                        if (mediaFiles != null) {
                            val list1 = ArrayList<MediaEntity>()
                            for (files in mediaFiles) {
                                if (files.directoryPath == bean.name) {
                                    list1.add(files)
                                }
                            }
                            // Example: with folder A and file x selected and media a1 and a2
                            // inside A, the list becomes [A, x, a1, a2]; the folder entry itself
                            // stays in it.
                            selectedList.addAll(list1)
                        }
                    }
                }

                val easyWindow: EasyWindow<*> = EasyWindow.with(fragment.requireActivity())
                easyWindow.setContentView(com.jaldarex.privatehour.comman.R.layout.dialog_file_out)
                easyWindow.setOutsideTouchable(false)
                easyWindow.setBackgroundDimAmount(0.5f)
                // CallbackRouter code 6 receives the fragment and the combined list when the user
                // confirms.
                easyWindow.setOnClickListener(R.id.submitTv, CallbackRouter(6, fragment, selectedList))
                easyWindow.setOnClickListener(R.id.cancelTv, CancelClickListener(5))
                easyWindow.show()
            }

            2 -> {
                val adapter = fragment.folderAdapter
                val list = ArrayList<MediaEntity>()
                for (index in adapter.items) {
                    if (index.select) {
                        list.add(index)
                    }
                }

                // Rename works on exactly one item; zero or several selected items show a toast
                // and stop here.
                if (list.size != 1) {
                    ViewUtils.showToast(fragment.requireContext(), "请选择一个文件")
                    return
                }
                val selectedItem = list[0]
                val easyWindow: EasyWindow<*> = EasyWindow.with(fragment.requireActivity())
                easyWindow.setContentView(R.layout.dialog_create_folders)
                easyWindow.setOutsideTouchable(false)
                easyWindow.setBackgroundDimAmount(0.5f)
                val submitTv = easyWindow.findViewById(R.id.submitTv) as ShapeTextView
                val inputEt = easyWindow.findViewById(R.id.inputEt) as EditText

                val nameWithExtension = selectedItem.name
                val nameWithoutExtension = if (nameWithExtension.contains(".")) {
                    // This splits at the last dot, so "a.b.jpg" prefills "a.b". A leading dot
                    // (".x") or a trailing dot ("x.") keeps the whole name. Only the part before
                    // the dot goes into the field.
                    val lastIndex = nameWithExtension.lastIndexOf('.')
                    if (lastIndex in 1..<nameWithExtension.lastIndex) {
                        Pair(
                            nameWithExtension.substring(0, lastIndex),
                            nameWithExtension.substring(lastIndex + 1)
                        )
                    } else {
                        Pair(nameWithExtension, "")
                    }
                } else {
                    Pair(nameWithExtension, "")
                }
                inputEt.setText(nameWithoutExtension.first)

                // FeedbackTextWatcher mode 3 watches the field and is handed the submit button, so
                // the button can react to the text.
                inputEt.addTextChangedListener(FeedbackTextWatcher(submitTv, 3))
                // The original item is passed along so the submit handler knows which entry to
                // rename.
                easyWindow.setOnClickListener(R.id.submitTv, SubmitRenameListener(3, inputEt, fragment, selectedItem))
                easyWindow.setOnClickListener(R.id.clearIv, ClearClickListener(inputEt, 1))
                easyWindow.setOnClickListener(R.id.cancelTv, CancelClickListener(3))
                easyWindow.show()
            }

            // Action 3 moves the selected items, and MediaCallback code 0 on the fragment receives
            // the result; an empty selection is still passed on as an empty list.
            3 -> {
                val adapter = fragment.folderAdapter
                val list = ArrayList<MediaEntity>()
                for (index in adapter.items) {
                    if (index.select) {
                        list.add(index)
                    }
                }
                fragment.fileMoverViewModel.moveFiles(list, fragment.mediaType, MediaCallback(fragment, 0))
            }

            4 -> {
                // API 28 and below are turned away here, so the check below only sees API 29 or 30
                // and above.
                if (Build.VERSION.SDK_INT <= 28) {
                    Toast.makeText(fragment.requireContext(), "您当前系统版本太低，暂不支持该功能", Toast.LENGTH_SHORT).show()
                    return
                }
                // API 30 and above need all-files access; API 29 checks the storage permission
                // group through XXPermissions.
                val hasPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Environment.isExternalStorageManager()
                } else {
                    XXPermissions.isGranted(fragment.requireContext(), Permission.Group.STORAGE)
                }
                if (!hasPermission) {
                    val easyWindow: EasyWindow<*> = EasyWindow.with(fragment.requireActivity())
                    easyWindow.setContentView(com.jaldarex.privatehour.comman.R.layout.dialog_permissions_request)
                    easyWindow.setText(
                        com.jaldarex.privatehour.comman.R.id.requestPermissionHintTv,
                        com.jaldarex.privatehour.comman.R.string.reuqest_storage_permission_hint
                    )
                    easyWindow.setOutsideTouchable(false)
                    easyWindow.setBackgroundDimAmount(0.5f)
                    // PermissionRequestListener closes this dialog and starts the request; preview
                    // opens from its callback once access is granted.
                    easyWindow.setOnClickListener(R.id.submitTv, PermissionRequestListener(fragment))
                    easyWindow.setOnClickListener(R.id.closeIv, CancelClickListener(4))
                    easyWindow.show()
                    return
                }
                // A free-limited type may open preview only while fewer than 10 media exist: 9
                // opens preview, while 10 runs launchVipCheck instead.
                if (EntryChecker.isFreeLimited(fragment.mediaType)) {
                    val mediaCount = fragment.countMediaFiles()
                    if(mediaCount<10){
                        fragment.openPreview()
                    }else{
                        fragment.launchVipCheck()
                    }
                } else {
                    fragment.openPreview()
                }
            }
            5 -> {
                fragment.launchVipCheck()
            }
            else -> {
                val menuLay = ((fragment.binding) as FragmentMediaFoldersBinding).menuLay
                if (menuLay.visibility == View.VISIBLE) {
                    val folderAdapter = fragment.folderAdapter
                    for (index in folderAdapter.items) {
                        index.select = false
                    }
                    folderAdapter.notifyDataSetChanged()
                    fragment.refreshSelectionUi()
                    return
                }
                // selectionState 2 is the in-folder view; setting it to 1, pointing destName back
                // at mediaType and re-running initView returns to the top-level list.
                if (fragment.selectionState == 2) {
                    fragment.selectionState = 1
                    fragment.destName = fragment.mediaType
                    fragment.updateTitle("")
                    fragment.initView()
                    // The icon is hidden after initView runs, so backButtonHidden takes effect
                    // whatever initView set.
                    if (fragment.backButtonHidden) {
                        val backMfIv = ((fragment.binding) as FragmentMediaFoldersBinding).backMfIv
                        backMfIv.visibility = View.GONE
                    }
                    return
                }
                fragment.requireActivity().finish()
            }
        }
    }
}
