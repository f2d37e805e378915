package com.seldetra.core.android.addressBook

import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.seldetra.android.launch.AppTestRunner
import com.seldetra.core.android.R
import com.seldetra.core.android.testing.MainScreen
import com.seldetra.core.android.testing.ShopFixture
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/**
 * In the booted app with the seeded customer, whose address has a one-line street: the list shows it,
 * an edit goes through the correction sheet into the customer (as entered, then as suggested), and a delete takes it out of the book.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // where the sheet's buttons stand is measured with real text
class AddressBookScreenTest {
    private val shop = ShopFixture("address-book-screen-test.db")
    private var main: MainScreen? = null

    @After
    fun tearDown() {
        main?.close()
        shop.close()
    }

    /** The compose nodes (merged) that the given fragment's view shows. */
    private fun MainScreen.nodes(tag: String): List<SemanticsNode> = fragment(tag)?.view?.let { view ->
        viewsOf(view).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
    }.orEmpty()

    /** The address form's text field that holds [text]. */
    private fun MainScreen.field(text: String) =
        nodes("t_my_ac_add_bo_new").firstOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text == text }

    /** The view of the address list's only row with the given id. */
    private fun RecyclerView.rowView(id: Int): View = getChildAt(0)!!.findViewById<View>(id)!!

    private fun saved() = runBlocking { shop.service.getProfileInformation(UserStore.getUserToken()!!).body()!!.addresses }

    /** Taps the address form's save button. */
    private fun MainScreen.save() = nodes("t_my_ac_add_bo_new")
        .first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "SAVE ADDRESS" } == true }
        .config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun theSeededAddressIsListedEditedAndDeleted() {
        shop.signIn()
        val main = MainScreen(shop).also { main = it }
        main.activity.navigation.openMyAccountAddressBookList(main.activity)
        main.await { main.fragment("tag_my_account_address_book_list")?.view?.findViewById<RecyclerView>(R.id.rv_address)?.childCount == 1 }
        val list = main.fragment("tag_my_account_address_book_list")!!.requireView().findViewById<RecyclerView>(R.id.rv_address)!!
        assertEquals("221 Oak Avenue", (list.rowView(R.id.address_line_1) as TextView).text.toString())
        assertEquals(View.GONE, list.rowView(R.id.address_line_2).visibility)

        // The edit form comes filled in; a new phone number is typed and the address saved.
        list.rowView(R.id.button_edit).performClick()
        main.await { main.field("555-0199") != null && main.field("United States") != null }
        main.field("555-0199")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("555-0142"))
        main.await { main.field("555-0142") != null }
        main.save()
        // The correction sheet opens expanded with both its buttons in the window and offers the service's suggestion;
        // the customer keeps hers, and the list shows it saved.
        main.await { main.fragment("tag_address_book_correction")?.view?.let { main.inWindow(it.findViewById(R.id.btn_use_mine)!!) && main.inWindow(it.findViewById(R.id.btn_use_suggested)!!) } == true }
        val sheet = main.fragment("tag_address_book_correction") as DialogFragment
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, (sheet.requireDialog() as BottomSheetDialog).behavior.state)
        sheet.requireView().findViewById<View>(R.id.btn_use_mine)!!.performClick()
        main.await { list.childCount == 1 && (list.rowView(R.id.phone) as TextView).text.toString() == "T: 555-0142" }

        // A New York zip code under the form's Illinois takes the suggestion, saved with New York's own code.
        list.rowView(R.id.button_edit).performClick()
        main.await { main.field("62704") != null && main.field("Illinois") != null }
        main.field("62704")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("10001"))
        main.await { main.field("10001") != null }
        main.save()
        main.await { main.fragment("tag_address_book_correction")?.view != null }
        main.fragment("tag_address_book_correction")!!.requireView().findViewById<View>(R.id.btn_use_suggested)!!.performClick()
        main.await { list.childCount == 1 && (list.rowView(R.id.city) as TextView).text.toString() == "Riverton, New York, 10001" }
        assertEquals(listOf("NY"), saved().map { it.region?.regionCode })

        // The delete button takes the address out of the customer's book.
        list.rowView(R.id.button_delete).performClick()
        main.await { list.childCount == 0 }
        assertEquals(emptyList<Any>(), saved())
    }
}
