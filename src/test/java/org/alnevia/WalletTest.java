/*
 * Tests the wallet screens of ActMain against the in-process test server, with two accounts set up
 * by twoUsers. Each test opens the wallet tab, drives the UI through clicks, dialogs, toasts, a
 * camera permission grant or a scanned image, then checks both the screen and the server's
 * accounts and transfers. Sending goes through two requests in a fixed order: an address inquiry
 * whose dialog shows the recipient, then the transfer, which ends in a receipt dialog. Helpers
 * always read views through the fragment shown at that moment, so they keep working after
 * navigation replaces the screen.
 */
package org.alnevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.budiyev.android.codescanner.CodeScannerView;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.time.Duration;
import java.util.Map;

import app.adapters.TransactionAdapter;

import org.alnevia.activities.ActMain;
import org.alnevia.models.Transaction;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.Activity;
import stub.Transfer;

/**
 * The wallet: balance and last transactions, sending coins (typed or scanned address), receiving,
 * and the transaction lists; two users on the server, Ali signed in and holding 200 coins.
 */
public class WalletTest extends AppTest {
    /**
     * Mobile numbers keying the two server accounts.
     */
    private static final String ALI = "09121111111";
    private static final String SARA = "09122222222";

    /**
     * Signs in the second account first and the first one last, so the first account is the app's
     * user.
     */
    private void twoUsers() throws Exception {
        signIn(SARA);
        server.account(SARA).firstName = "Sara";
        server.account(SARA).lastName = "Karimi";
        signIn(ALI);
        server.account(ALI).firstName = "Ali";
        server.account(ALI).lastName = "Rezaei";
        // An activity that started an hour ago and lasted half an hour.
        server.addActivity(ALI, new Activity(System.currentTimeMillis() - 3_600_000, 1_800_000, 5000, 3500));
    }

    private String saraAddress() {
        // Read from the server each time, so it is always the address the server assigned.
        return server.account(SARA).walletAddress;
    }

    /** The view of the screen shown now. */
    private static View screen(ActMain main) {
        // Reads the view of the fragment shown right now, so lookups follow navigation instead of
        // holding a stale fragment.
        return shown(main).getView();
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The wallet tab, once its balance is shown. */
    private static ActMain wallet() {
        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        navController(main).navigate(R.id.navigation_wallet);
        // The balance text being non-empty shows that the wallet request has answered.
        settle(() -> destination(main) == R.id.navigation_wallet && !text(screen(main), R.id.txtAllWallet).isEmpty());
        return main;
    }

    private static ActMain sendScreen() {
        ActMain main = wallet();
        screen(main).findViewById(R.id.cardSend).performClick();
        // The send screen loads its own copy of the balance; the wait ends when it is shown.
        settle(() -> destination(main) == R.id.frgSendCoin && !text(screen(main), R.id.txtAllWallet).isEmpty());
        return main;
    }

    private static void typeAndGoOn(ActMain main, String address, String coins) {
        ((EditText) screen(main).findViewById(R.id.edtAddress)).setText(address);
        ((EditText) screen(main).findViewById(R.id.edtCoin)).setText(coins);
        // Next sends the address inquiry; the amount is only checked later, by the transfer.
        screen(main).findViewById(R.id.cardNext).performClick();
    }

    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // False when no dialog has appeared yet or it has been closed, so settle keeps waiting.
        return dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text);
    }

    /** Row position of the list as the adapter draws it. */
    private static View row(RecyclerView list, int position) {
        // Uses the adapter's holder for the position, not the RecyclerView's child order.
        return holder(list, position).itemView;
    }

    @Test
    public void theWalletShowsTheBalanceAndTheLastTransactions() throws Exception {
        twoUsers();
        // Transferred before the wallet opens, so the first load shows 200 minus 10, that is 190.
        server.transfer(ALI, saraAddress(), new BigDecimal("10"));
        ActMain main = wallet();
        RecyclerView list = screen(main).findViewById(R.id.rcyWallet);
        settle(() -> list.getAdapter() != null);
        assertEquals("190", text(screen(main), R.id.txtAllWallet));
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(list, 0);
        assertEquals("From Ali Rezaei to Sara Karimi", text(row, R.id.txtName));
        assertEquals("10 coins", text(row, R.id.txtCoin));
        // The transfer that left this wallet is labelled as a withdrawal.
        assertEquals("Withdraw", text(row, R.id.txtStatus));
    }

    @Test
    public void sendingCoinsShowsTheRecipientThenTheReceipt() throws Exception {
        twoUsers();
        ActMain main = sendScreen();
        assertEquals("200", text(screen(main), R.id.txtAllWallet));
        typeAndGoOn(main, saraAddress(), "10");
        // The inquiry dialog names the recipient before any coins move.
        settle(() -> dialogShows("Sara Karimi"));
        // Confirming in the inquiry dialog sends the transfer request.
        ShadowDialog.getLatestDialog().findViewById(R.id.cardSend).performClick();
        // The receipt is the dialog that shows the tracking code the server gave the transfer.
        settle(() -> server.transfers().size() == 1 && dialogShows(server.transfers().get(0).trackingCode()));
        Transfer transfer = server.transfers().get(0);
        assertTrue(dialogShows("Sara Karimi"));
        assertTrue(dialogShows(saraAddress()));
        // 200 minus 10 for the sender; the recipient, who had no coins, now holds 10.
        assertEquals(190, server.account(ALI).coins.intValueExact());
        assertEquals(10, server.account(SARA).coins.intValueExact());
        assertEquals(10, transfer.coins().intValueExact());
        // The send screen's balance is refreshed after the transfer.
        assertEquals("190", text(screen(main), R.id.txtAllWallet));
    }

    @Test
    public void anUnknownAddressIsRefusedAtTheInquiry() throws Exception {
        twoUsers();
        ActMain main = sendScreen();
        typeAndGoOn(main, "AV0000000000", "10");
        // The inquiry fails, so no confirm dialog appears and nothing is transferred.
        settle(() -> "No wallet has this address.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.transfers().isEmpty());
    }

    @Test
    public void moreCoinsThanTheBalanceAreRefusedAtTheTransfer() throws Exception {
        twoUsers();
        ActMain main = sendScreen();
        // 500 exceeds the 200 balance, but the inquiry only checks the address, so the dialog
        // still appears.
        typeAndGoOn(main, saraAddress(), "500");
        settle(() -> dialogShows("Sara Karimi"));
        ShadowDialog.getLatestDialog().findViewById(R.id.cardSend).performClick();
        // The transfer request is the one refused; its toast reports the current balance.
        settle(() -> "Your balance is too low: you have 200 coins.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.transfers().isEmpty());
        assertEquals(200, server.account(ALI).coins.intValueExact());
        assertEquals("200", text(screen(main), R.id.txtAllWallet));
    }

    @Test
    public void aScannedAddressFillsTheSendScreen() throws Exception {
        twoUsers();
        ActMain main = sendScreen();
        // Tapping the scan button asks Android for the camera permission.
        screen(main).findViewById(R.id.cardAddress).performClick();
        // Android asks for the camera, and the user allows it
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric does not deliver permission results itself, so the grant is handed to the
        // activity by hand.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        settle(() -> destination(main) == R.id.frgQrCode);
        // the camera sees Sara's address as a QR code
        BitMatrix matrix = new QRCodeWriter().encode(saraAddress(), BarcodeFormat.QR_CODE, 240, 240);
        Bitmap picture = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                picture.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        ((CodeScannerView) screen(main).findViewById(R.id.codeScanner)).setCameraImage(picture);
        // Runs work posted to the main looper during the next second, so the decode result leads
        // back to the send screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle(() -> destination(main) == R.id.frgSendCoin);
        // The decoded text fills the address field of the send screen.
        assertEquals(saraAddress(), text(screen(main), R.id.edtAddress));
    }

    @Test
    public void theReceiveScreenShowsTheAddressAsTextAndQrCodeAndCopiesIt() throws Exception {
        twoUsers();
        ActMain main = wallet();
        screen(main).findViewById(R.id.cardReceive).performClick();
        settle(() -> destination(main) == R.id.frgReceiveCoin && !text(screen(main), R.id.txtWalletAddress).isEmpty());
        String address = server.account(ALI).walletAddress;
        assertEquals(address, text(screen(main), R.id.txtWalletAddress));
        // Reads the drawn bitmap back and decodes it as a pure barcode, so the test checks what
        // the QR code says, not just that an image is there.
        Bitmap qr = ((BitmapDrawable) ((ImageView) screen(main).findViewById(R.id.imgQrCode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals(address, new QRCodeReader().decode(image, Map.of(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText());
        // The copy button puts the address on the system clipboard as the first clip item.
        screen(main).findViewById(R.id.txtCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(address, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void theTransactionListsShowAWithdrawalForTheSenderAndADepositForTheRecipient() throws Exception {
        twoUsers();
        // Sara sent Ali 5 coins earlier
        server.account(SARA).coins = new BigDecimal("20");
        server.transfer(SARA, server.account(ALI).walletAddress, new BigDecimal("5"));
        server.transfer(ALI, saraAddress(), new BigDecimal("10"));
        // the deposits come late, after the withdrawals the user turns to
        server.delay("v2/wallet/transaction/list/?type=deposit", 1500);
        ActMain ali = wallet();
        screen(ali).findViewById(R.id.cardMoreTransaction).performClick();
        settle(() -> destination(ali) == R.id.frgTransaction);
        ((TabLayout) screen(ali).findViewById(R.id.tabLayout)).getTabAt(1).select();
        RecyclerView aliList = screen(ali).findViewById(R.id.rcyMain);
        settle(() -> aliList.getAdapter().getItemCount() == 1);
        // Waits past the 1500 ms delay, so the late deposit reply has arrived; the list must still
        // hold the single withdrawal, not be replaced by the deposits.
        waitFor(2000);
        assertEquals(1, aliList.getAdapter().getItemCount());
        assertEquals("Withdraw", text(row(aliList, 0), R.id.txtStatus));
        assertEquals("10 coins", text(row(aliList, 0), R.id.txtCoin));
        // a transaction shown can be handed on whole
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // A round trip through Java serialization shows the transaction and its nested recipient
        // are serializable and keep the full name.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(((TransactionAdapter) aliList.getAdapter()).transactions.get(0));
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            assertEquals("Sara Karimi", ((Transaction) in.readObject()).getTo_user().getFull_name());
        }

        // Switching the app's user to the recipient, whose first tab lists deposits.
        signIn(SARA);
        ActMain sara = wallet();
        screen(sara).findViewById(R.id.cardMoreTransaction).performClick();
        settle(() -> destination(sara) == R.id.frgTransaction);
        RecyclerView saraList = screen(sara).findViewById(R.id.rcyMain);
        // The recipient's single deposit is the 10 coins; the 5 coins they sent are a withdrawal
        // and not listed here.
        settle(() -> saraList.getAdapter().getItemCount() == 1);
        assertEquals("Deposit", text(row(saraList, 0), R.id.txtStatus));
        assertEquals("From Ali Rezaei to Sara Karimi", text(row(saraList, 0), R.id.txtName));
    }
}
