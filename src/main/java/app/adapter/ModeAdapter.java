/*
 * Implements several callback interfaces in one class and picks the behaviour of most of them from
 * the integer `mode` fixed at construction. `c` reads installer or SDK details from a Context, and
 * `f` rebuilds different value objects from a Bundle whose keys are the base-36 strings of small
 * integers. `get` supplies either a fresh object or a random token, and `invoke` calls one of
 * three methods on an `e4.b_2` listener. `a`, `b` and `accept` ignore the mode.
 */
package app.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentRegistrar;

import e4.u_2;

import e5.c0_2;
import e5.d0_2;
import e5.w;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import t5.o_2;

public final class ModeAdapter implements a5.h_2.a_2, t5.f_2, d4.f_2.a_2, r9.f_2.a_2, z8.f_2, s8.k_2, o_2.a_2 {

    /**
     * Selects the branch taken by the switches in c, f, get and invoke; a value with no matching
     * case falls through to each switch's default.
     */
    public final int mode;

    public ModeAdapter(int mode) {
        this.mode = mode;
    }

    public ModeAdapter(e4.b_2.a_2 eventInfo, int mode) {
        this.mode = mode;
    }

    @Override
    public List a(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    @Override
    public boolean b(int first, int second, int third, int fourth, int fifth) {
        return false;
    }

    @Override
    public String c(Context context) {
        // The empty string is returned whenever no installer or SDK value can be read.
        String str = "";
        switch (mode) {
            default: {
                String installerPackageName = context.getPackageManager()
                                                     .getInstallerPackageName(context.getPackageName());
                if (installerPackageName != null) {
                    str = FirebaseCommonRegistrar.a(installerPackageName);
                }
                return str;
            }
            case 10: {
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                // ApplicationInfo.minSdkVersion exists only from API 24, so older devices and a
                // null info both yield the empty string.
                if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) {
                    int minSdkVersion = applicationInfo.minSdkVersion;
                    return String.valueOf(minSdkVersion);
                }
                return str;
            }
        }
    }

    @Override
    public d4.f_2 f(Bundle bundle) {
        e4.e_2 creator;
        switch (mode) {
            default:
                // Keys are Integer.toString(n, 36), which gives "0" to "3" here; absent ints
                // default to -1 and an absent byte array is passed on as null.
                return new u5.b_2(
                        bundle.getInt(Integer.toString(0, 36), -1),
                        bundle.getInt(Integer.toString(1, 36), -1),
                        bundle.getInt(Integer.toString(2, 36), -1),
                        bundle.getByteArray(Integer.toString(3, 36)));
            case 2:
                creator = c0_2.x;
                d0_2 sharedInstance = d0_2.v;
                ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
                // A missing list gives an empty d0_2; otherwise t5.b_2.a converts each element
                // through creator c0_2.x before the result is copied into an array.
                return parcelableArrayList == null ? new d0_2() : new d0_2((c0_2[]) t5.b_2.a(creator, parcelableArrayList).toArray(
                        new c0_2[0]));
            case 3:
                f5.a_2.a_3[] groups;
                f5.a_2 sharedState = f5.a_2.y;
                ArrayList groupBundles = bundle.getParcelableArrayList(Integer.toString(1, 36));
                if (groupBundles == null) {
                    groups = new f5.a_2.a_3[0];
                } else {
                    // Each nested Bundle is rebuilt through f5.a_2.a_3.A in list order, and a
                    // missing list yields zero groups.
                    groups = new f5.a_2.a_3[groupBundles.size()];
                    for (int index = 0; index < groupBundles.size(); index++) {
                        groups[index] =
                                (f5.a_2.a_3) f5.a_2.a_3.A
                                        .f((Bundle) groupBundles.get(index));
                    }
                }
                long position = bundle.getLong(Integer.toString(2, 36), 0L);
                // When absent, key "2" defaults to 0, key "3" to -9223372036854775807L, and key
                // "4" to getInt's own default of 0.
                return new f5.a_2(groups, position, bundle.getLong(Integer.toString(3, 36), -9223372036854775807L),
                        bundle.getInt(
                        Integer.toString(4, 36)));
            case 7:
                int primary = bundle.getInt(Integer.toString(0, 36), -1);
                int[] intArray = bundle.getIntArray(Integer.toString(1, 36));
                int secondary = bundle.getInt(Integer.toString(2, 36), -1);
                // The flag is true only when both ints are non-negative, so a missing key (default
                // -1) makes it false before t5.a_2.b receives it.
                boolean valid = true;
                if (primary < 0 || secondary < 0) {
                    valid = false;
                }
                t5.a_2.b(valid);
                // Calling getClass dereferences the array, so a missing key throws
                // NullPointerException here rather than inside the constructor.
                intArray.getClass();
                return new q5.e_2.d(primary, secondary, intArray);
            case 8:
                e4.e_2 groupCreator = c0_2.x;
                Bundle groupBundle = bundle.getBundle(Integer.toString(0, 36));
                groupBundle.getClass();
                c0_2 group = (c0_2) groupCreator.f(groupBundle);
                int[] indices = bundle.getIntArray(Integer.toString(1, 36));
                indices.getClass();
                // An empty index array maps to the shared immutable empty list; otherwise the list
                // wraps the whole array from 0 to its length.
                List emptyList = indices.length == 0 ? Collections.emptyList() : new u8.a_2.a_3(0, indices.length,
                                                                                                indices);
                return new q5.j_2(group, emptyList);
        }
    }

    @Override
    public Object get() {
        switch (mode) {
            default:
                // Twelve random bytes from u_2.h; flag 10 is Base64.URL_SAFE (8) plus NO_WRAP (2),
                // giving a 16-character string with no padding or line break.
                byte[] bytes = new byte[12];
                u_2.h.nextBytes(bytes);
                return Base64.encodeToString(bytes, 10);
            case 0:
                return new d4.i_2();
        }
    }

    @Override
    public void invoke(Object obj) {
        // Modes 0 and 1 have their own listener calls, and every other mode calls e0.
        switch (mode) {
            case 0:
                ((e4.b_2) obj).t0();
                break;
            case 1:
                ((e4.b_2) obj).onSeekProcessed();
                break;
            default:
                ((e4.b_2) obj).e0();
                break;
        }
    }

    /**
     * The cast and call happen for every mode, since this method has no switch.
     */
    @Override
    public void accept(Object obj) {
        ((w.b_2) obj).b.a();
    }

}
