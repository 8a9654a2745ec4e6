/*
 * Drives AddMotorcycleTypeActivity through add, edit and delete for two kinds of user: a guest,
 * whose cars go to KeepCarTypeUtils on the phone, and a member logged in through StandIn, whose
 * cars go to the ledger that StandIn.server keeps per phone. Each test opens the screen with an
 * intent built the way the app's own callers build it. It feeds back a brand choice, either from a
 * BrandCarActivtiy opened for the purpose or from a hand-made result, then types a mileage and
 * submits. It then checks the toast, where the car ended up and whether the screen finished. setUp
 * and tearDown bracket every test, so no car or login carries over into the next one.
 */
package com.misaza.sold.maintain;

import static com.misaza.sold.maintain.Screens.choose;
import static com.misaza.sold.maintain.Screens.intent;
import static com.misaza.sold.maintain.Screens.open;
import static com.misaza.sold.maintain.Screens.serverCar;
import static com.misaza.sold.maintain.Screens.toasted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.misaza.sold.R;
import com.misaza.sold.StandIn;
import com.misaza.sold.activity.AddMotorcycleTypeActivity;
import com.misaza.sold.bean.KeepCarType;
import com.misaza.sold.fragmentactivity.BrandCarActivtiy;
import com.misaza.sold.server.Ledger;
import com.misaza.sold.utils.KeepCarTypeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * Add / edit / delete a car (AddMotorcycleTypeActivity): kept on the phone for a guest, on the server for a
 * member (a member's edit: MainTainForCarsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class AddMotorcycleTypeTest {
    private static final String PHONE = "13812340001";

    @Before
    public void setUp() {
        Screens.start();
    }

    @After
    public void tearDown() {
        // A condition that is never true makes this wait the whole 300 ms, giving queued work time
        // to run before the screens are closed and StandIn is stopped.
        StandIn.waitUntil(300, () -> false);
        Screens.closeAll();
        StandIn.stop();
    }

    /** The add screen as the home tab's "add a car" opens it. */
    private static AddMotorcycleTypeActivity openAdd() {
        Intent intent = intent(AddMotorcycleTypeActivity.class);
        // Type 0 selects adding; openEdit passes 1 instead, together with the car it edits.
        intent.putExtra("type", 0);
        return open(intent);
    }

    /** The edit screen as the car slider's edit icon opens it (EditCarInfoClickListener). */
    private static AddMotorcycleTypeActivity openEdit(KeepCarType car, int mileage) {
        Intent intent = intent(AddMotorcycleTypeActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("car", car);
        // Mileage and id travel as strings, so a car id of 5 arrives as "5" and a browsed car's id
        // 0 arrives as "0".
        intent.putExtra("mileage", "" + mileage);
        intent.putExtra("id", "" + car.getId());
        return open(intent);
    }

    /** The car as the brand screen hands it back (BrandCarActivtiy.reflectKeepCar). */
    private static void carChosen(AddMotorcycleTypeActivity a, int brandId, String brand, int styleId, String style, String level) {
        KeepCarType car = new KeepCarType();
        car.setBrandId(brandId);
        car.setBrandName(brand);
        car.setStyleId(styleId);
        car.setStyleName(style);
        car.setModelLevel(level);
        // Only works after rl_select_car was clicked, because that click leaves the pending
        // start-for-result whose intent the result is matched against.
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        // Hands the car back with result code 10 under the "REFLECTKAR" extra, without opening
        // BrandCarActivtiy at all.
        shadowOf(a).receiveResult(request.intent, 10, new Intent().putExtra("REFLECTKAR", car));
    }

    private static void mileage(AddMotorcycleTypeActivity a, String km) {
        ((EditText) a.findViewById(R.id.et_mileage)).setText(km);
    }

    private static void submit(AddMotorcycleTypeActivity a) {
        // Asserting the enabled state first makes every submit also check that the form counts as
        // complete.
        assertTrue(a.findViewById(R.id.btn_submit).isEnabled());
        a.findViewById(R.id.btn_submit).performClick();
    }

    @Test
    public void guestAddsACarChosenOnTheBrandScreen() {
        AddMotorcycleTypeActivity a = openAdd();
        a.findViewById(R.id.rl_select_car).performClick();
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(BrandCarActivtiy.class.getName(), request.intent.getComponent().getClassName());
        // Request code 10 is the code under which the brand screen's result must come back.
        assertEquals(10, request.requestCode);

        BrandCarActivtiy brands = open(request.intent);
        choose(brands, "大众", "速腾", "1.4T 自动");
        assertTrue(brands.isFinishing());
        // The brand screen's own result code and intent are passed on, so the add screen reads
        // exactly what BrandCarActivtiy produced.
        shadowOf(a).receiveResult(request.intent, shadowOf(brands).getResultCode(), shadowOf(brands).getResultIntent());

        assertEquals("大众 速腾 1.4T 自动", ((TextView) a.findViewById(R.id.tv_select_car)).getText().toString());
        // With a car chosen but no mileage yet, submit stays disabled; typing the mileage is what
        // enables it.
        assertFalse(a.findViewById(R.id.btn_submit).isEnabled());
        mileage(a, "12000");
        submit(a);
        assertEquals("保存车型成功", Screens.toast());
        List<KeepCarType> kept = new KeepCarTypeUtils(RuntimeEnvironment.getApplication()).getCarTypes();
        assertEquals(1, kept.size());
        assertEquals(1, kept.get(0).getBrandId());
        assertEquals(101, kept.get(0).getStyleId());
        assertEquals("1.4T 自动", kept.get(0).getModelLevel());
        assertEquals(12000, kept.get(0).getMillage());
        // Finishing is polled for up to 3 seconds, so the screen may close some time after the
        // toast.
        assertTrue(StandIn.waitUntil(3000, a::isFinishing));
    }

    @Test
    public void memberAddsACarTheServerHolds() {
        StandIn.login(PHONE);
        AddMotorcycleTypeActivity a = openAdd();
        a.findViewById(R.id.rl_select_car).performClick();
        carChosen(a, 2, "丰田", 201, "卡罗拉", "1.6L 手动");
        mileage(a, "8000");
        submit(a);
        assertTrue(toasted("保存车型成功"));
        List<Ledger.Car> cars = StandIn.server.member(PHONE).cars;
        assertEquals(1, cars.size());
        assertEquals(201, cars.get(0).styleId);
        assertEquals("1.6L 手动", cars.get(0).carLevel);
        assertEquals(8000, cars.get(0).mileage);
        // A member's car goes only to the server, so nothing is kept on the phone.
        assertTrue(new KeepCarTypeUtils(RuntimeEnvironment.getApplication()).getCarTypes().isEmpty());
        assertTrue(StandIn.waitUntil(3000, a::isFinishing));
    }

    @Test
    public void memberSavingABrowsedCarMakesItHisOwnOnce() {
        StandIn.login(PHONE);
        // The third constructor argument is the mileage and the last is the id, so this browsed
        // car has mileage 0 and id 0.
        KeepCarType browsed = new KeepCarType(1, "大众", 0, "1.4T 自动", 102, "朗逸", 0);
        new KeepCarTypeUtils(RuntimeEnvironment.getApplication()).keepBroswerCarType(browsed); // as MainTainForCars keeps it
        AddMotorcycleTypeActivity a = openEdit(browsed, 0); // the slider's edit icon: id "0"
        mileage(a, "6000");
        submit(a);
        // Saving from the edit screen gives the edit toast even though the server held no car
        // before. The result is one server car with the browsed style 102 and the typed mileage.
        assertTrue(toasted("修改车型成功"));
        List<Ledger.Car> cars = StandIn.server.member(PHONE).cars;
        assertEquals(1, cars.size());
        assertEquals(102, cars.get(0).styleId);
        assertEquals(6000, cars.get(0).mileage);
        // no longer a browsed car beside his own: the car list would show it twice
        assertTrue(new KeepCarTypeUtils(RuntimeEnvironment.getApplication()).getCarTypes().isEmpty());
    }

    @Test
    public void memberDeletesHisCarOnTheServer() {
        Ledger.Member m = StandIn.login(PHONE);
        // serverCar returns the new car's server id, which openEdit passes as the "id" extra; the
        // delete therefore removes this car and leaves the second one, style 201.
        int id = serverCar(m, 1, 101, "1.4T 自动", 12000);
        serverCar(m, 2, 201, "1.6L 手动", 500);
        AddMotorcycleTypeActivity a = openEdit(new KeepCarType(1, "大众", 12000, "1.4T 自动", 101, "速腾", id), 12000);
        a.findViewById(R.id.ib_delete).performClick();
        // Delete goes through a confirmation dialog, and only its delete_yes button removes the
        // car.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.delete_yes).performClick();
        assertTrue(toasted("删除车型成功"));
        List<Ledger.Car> cars = StandIn.server.member(PHONE).cars;
        assertEquals(1, cars.size());
        assertEquals(201, cars.get(0).styleId);
        assertTrue(StandIn.waitUntil(3000, a::isFinishing));
    }

    @Test
    public void guestDeletesAKeptCar() {
        // keepCar stores the car locally and returns it, so the edit screen opens on a car that
        // KeepCarTypeUtils really holds.
        KeepCarType car = Screens.keepCar(1, "大众", 101, "速腾", "1.4T 自动", 12000);
        AddMotorcycleTypeActivity a = openEdit(car, 12000);
        a.findViewById(R.id.ib_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_yes).performClick();
        assertEquals("删除车型成功", Screens.toast());
        assertTrue(new KeepCarTypeUtils(RuntimeEnvironment.getApplication()).getCarTypes().isEmpty());
        assertTrue(StandIn.waitUntil(3000, a::isFinishing));
    }

    @Test
    public void mileageOver600000IsRefused() {
        AddMotorcycleTypeActivity a = openAdd();
        a.findViewById(R.id.rl_select_car).performClick();
        carChosen(a, 1, "大众", 101, "速腾", "1.4T 自动");
        // 700000 is above the 600000 limit, and the error toast appears as soon as the text is
        // set, before any submit.
        mileage(a, "700000");
        assertEquals(a.getString(R.string.add_user_car_mie_error), Screens.toast());
        // The button stays enabled despite the bad mileage. Submitting shows a second error, keeps
        // nothing and leaves the screen open.
        submit(a);
        assertEquals(a.getString(R.string.mileage_error), Screens.toast());
        assertTrue(new KeepCarTypeUtils(RuntimeEnvironment.getApplication()).getCarTypes().isEmpty());
        assertFalse(a.isFinishing());
    }

    @Test
    public void memberWithFiveCarsCannotAddASixth() {
        Ledger.Member m = StandIn.login(PHONE);
        for (int i = 0; i < 5; i++) serverCar(m, 1, 101, "1.4T 自动", 1000 + i);
        // homeCache runs after the five cars exist, so the app's cached list counts them. The
        // sixth car is then refused with the max_number toast, and the server still holds five.
        Screens.homeCache(); // the home tab has shown his five cars
        AddMotorcycleTypeActivity a = openAdd();
        a.findViewById(R.id.rl_select_car).performClick();
        carChosen(a, 2, "丰田", 201, "卡罗拉", "1.6L 手动");
        mileage(a, "8000");
        submit(a);
        assertEquals(a.getString(R.string.max_number), Screens.toast());
        assertEquals(5, StandIn.server.member(PHONE).cars.size());
        assertFalse(a.isFinishing());
    }
}
