package fxc.dev.app.ui.subscription

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import fxc.dev.app.AppDriver
import fxc.dev.app.ui.detail.DetailActivity
import fxc.dev.common.premium.PremiumManager
import fxc.dev.common.premium.PremiumPrefs
import fxc.dev.fox_billing.model.IAPProduct
import melon.playground.mod.addons.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.ModServer

@RunWith(RobolectricTestRunner::class)
class PaywallTest {
    @get:Rule
    val driver = AppDriver()

    @After
    fun notPremiumAgain() {
        // The premium state and Kotpref's preferences are the app's singletons; the next test
        // starts from a free user again.
        PremiumManager.getInstance().premiumState.value = false
        PremiumPrefs.isSubscribed = false
    }

    private fun SubscriptionActivity.products(): List<Pair<IAPProduct, Boolean>> {
        @Suppress("UNCHECKED_CAST")
        return (findViewById<RecyclerView>(R.id.recyclerViewPurchase).adapter as androidx.recyclerview.widget.ListAdapter<Pair<IAPProduct, Boolean>, *>).currentList
    }

    @Test
    fun listsTheEnabledProductsWithTheFirstSelected() {
        val paywall = driver.launch(SubscriptionActivity::class.java)
        assertTrue(driver.run(2000) { paywall.products().size == 3 })
        assertEquals(listOf("sub_weekly", "sub_monthly", "sub_yearly_trial"), paywall.products().map { it.first.productId })
        assertEquals(listOf(true, false, false), paywall.products().map { it.second })
        driver.layout()
        val list = paywall.findViewById<RecyclerView>(R.id.recyclerViewPurchase)
        val firstRow = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("$2.99", firstRow.findViewById<TextView>(R.id.tvPrice).text.toString())
        assertEquals("Weekly", firstRow.findViewById<TextView>(R.id.tvPeriod).text.toString())
        val trialRow = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("3 days free trial", trialRow.findViewById<TextView>(R.id.tvTitle).text.toString())

        trialRow.performClick()
        assertTrue(driver.run(1000) { paywall.products().map { it.second } == listOf(false, false, true) })
        assertEquals(paywall.getString(R.string.start_free_trail_now), paywall.findViewById<TextView>(R.id.btnContinue).text)
    }

    @Test
    fun anUnpaidPurchaseLeavesTheUserFreeAndAPaidOneMakesHimPremium() {
        val paywall = driver.launch(SubscriptionActivity::class.java)
        assertTrue(driver.run(2000) { paywall.products().isNotEmpty() })
        paywall.findViewById<View>(R.id.btnContinue).performClick()
        driver.run(500)
        assertFalse(PremiumManager.getInstance().isPremium())
        assertFalse(paywall.isFinishing)

        BillingClient.reportPaidPurchaseForTest("sub_weekly")
        assertTrue(driver.run(1000) { paywall.isFinishing })
        assertTrue(PremiumPrefs.isSubscribed)
        assertTrue(PremiumManager.getInstance().isPremium())
        assertTrue(PremiumManager.getInstance().premiumState.value)
    }

    @Test
    fun aFreeUsersDownloadOpensThePaywall() {
        val server = ModServer.start(0).also { System.setProperty("melon.api.baseUrl", it.baseUrl()) }
        try {
            val detail = driver.launch(DetailActivity::class.java,
                android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), DetailActivity::class.java).putExtra("id_key", "m002"))
            assertTrue(driver.run(5000) { detail.findViewById<View>(R.id.nestView).visibility == View.VISIBLE })
            detail.findViewById<View>(R.id.btnDownload).performClick()
            assertTrue(driver.run(1000) { driver.current is SubscriptionActivity })
            assertTrue(driver.current.intent.getBooleanExtra("isFromDetailKey", false))
        } finally {
            server.stop()
        }
    }
}
