/*
 * Shows the main store screen: a two-page pager for store and auction fragments, a matching
 * segment tab bar, the user's name and picture, and a cart badge. The view binding is inflated
 * once and reused; isViewInit records which case onCreateView took, so onViewCreated runs the full
 * setup only after a fresh inflate and otherwise just re-registers the checkout observer. Setup
 * builds the view model, starts observing the checkout list, fills the tabs and pager, and links
 * them with one listener in each direction. Each checkout update sums item quantities into the
 * badge, and clicks on the cart or profile navigate only while the current destination matches
 * navigation_main_store.
 */
package org.alnevia.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.z0_2;

import com.google.android.material.appbar.AppBarLayout;

import de.f1_2;

import java.util.ArrayList;

import org.alnevia.R;
import org.alnevia.application.AppController;
import org.alnevia.enums.Status;
import org.alnevia.models.Checkout;
import org.alnevia.samples.CircularImageView;
import org.alnevia.samples.rtlviewpager.RtlViewPager;
import org.alnevia.samples.tablayout.SegmentTabLayout;

import re.p2_2;
import re.s1_2;

public final class FrgMainStore extends he.a_2 {

    /**
     * Created by the first onCreateView and kept afterwards, so later calls return the same root
     * view instead of inflating again.
     */
    private f1_2 binding;
    /**
     * False right after a fresh inflate and true when the binding is reused; onViewCreated uses it
     * to skip one-time setup.
     */
    private boolean isViewInit;
    /**
     * Assigned during first-time setup; getCheckoutList does nothing while this is still null.
     */
    private s1_2 viewModel;

    /**
     * Acts only when g() returns a non-null value whose C equals navigation_main_store, so clicks
     * in any other state, or when nothing is returned, are ignored instead of navigating from the
     * wrong place.
     */
    private static void onCartClick(FrgMainStore this0, View view) {
        k8.h_2.k("this$0", this0);
        a1.h0_2 current = ya.f_2.k(this0).g();
        if (current != null && current.C == R.id_2.navigation_main_store) {
            a1.z_2 controller = ya.f_2.k(this0);
            a1.i0_2 direction = FrgMainStoreDirections.actionNavigationMainStoreToFrgCart();
            k8.h_2.j("actionNavigationMainStoreToFrgCart()", direction);
            controller.n(direction);
        }
    }

    /**
     * Same destination guard as onCartClick, but goes to the product action with a fixed literal
     * id rather than one taken from the clicked view.
     */
    private static void onProductClick(FrgMainStore this0, View view) {
        k8.h_2.k("this$0", this0);
        a1.h0_2 current = ya.f_2.k(this0).g();
        if (current != null && current.C == R.id_2.navigation_main_store) {
            a1.z_2 controller = ya.f_2.k(this0);
            FrgMainStoreDirections.ActionNavigationMainStoreToFrgProduct direction = FrgMainStoreDirections.actionNavigationMainStoreToFrgProduct("");
            k8.h_2.j("actionNavigationMainStor\u2026 \"\"\n                    )", direction);
            controller.n(direction);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedHour) {
        k8.h_2.k("inflater", inflater);

        if (binding == null) {
            // Inflated with no parent and no attach, so the view is not added to any container
            // here.
            View view = inflater.inflate(R.layout.frg_main_store, null, false);
            // id is updated before each lookup so that, when a lookup returns null, the error
            // below can name exactly that view; for example a missing cardCart leaves id at
            // R.id_2.cardCart.
            int id = R.id_2.appbar;
            AppBarLayout appBarLayout = (AppBarLayout) com.bumptech.glide.d_2.w(view, id);
            if (appBarLayout != null) {
                id = R.id_2.cardCart;
                CardView cardCart = (CardView) com.bumptech.glide.d_2.w(view, id);
                if (cardCart != null) {
                    id = R.id_2.impProfile;
                    CircularImageView impProfile = (CircularImageView) com.bumptech.glide.d_2.w(view, id);
                    if (impProfile != null) {
                        id = R.id_2.linProfile;
                        LinearLayout linProfile = (LinearLayout) com.bumptech.glide.d_2.w(view, id);
                        if (linProfile != null) {
                            id = R.id_2.segmentTabLayout;
                            SegmentTabLayout segmentTabLayout = (SegmentTabLayout) com.bumptech.glide.d_2.w(view, id);
                            if (segmentTabLayout != null) {
                                id = R.id_2.txtCardNofiti;
                                TextView txtCardNofiti = (TextView) com.bumptech.glide.d_2.w(view, id);
                                if (txtCardNofiti != null) {
                                    id = R.id_2.txtHello;
                                    TextView txtHello = (TextView) com.bumptech.glide.d_2.w(view, id);
                                    if (txtHello != null) {
                                        id = R.id_2.txtUsername;
                                        TextView txtUsername = (TextView) com.bumptech.glide.d_2.w(view, id);
                                        if (txtUsername != null) {
                                            id = R.id_2.view;
                                            View view2 = com.bumptech.glide.d_2.w(view, id);
                                            if (view2 != null) {
                                                id = R.id_2.viewAuctionNotification;
                                                View viewAuctionNotification = com.bumptech.glide.d_2.w(view, id);
                                                if (viewAuctionNotification != null) {
                                                    id = R.id_2.viewPager;
                                                    RtlViewPager viewPager = (RtlViewPager) com.bumptech.glide.d_2.w(view, id);
                                                    if (viewPager != null) {
                                                        // appbar, linProfile and the plain view are looked
                                                        // up only so their absence fails fast; the binding
                                                        // does not receive them.
                                                        binding = new f1_2((CoordinatorLayout) view, cardCart, impProfile, segmentTabLayout, txtCardNofiti, txtHello, txtUsername, viewAuctionNotification, viewPager);
                                                        // Marks this as a fresh view so onViewCreated
                                                        // performs full setup on it.
                                                        isViewInit = false;
                                                        f1_2 binding = this.binding;
                                                        if (binding != null) {
                                                            CoordinatorLayout root = binding.a;
                                                            k8.h_2.j("binding.root", root);
                                                            return root;
                                                        }
                                                        k8.h_2.J("binding");
                                                        throw null;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one lookup returned null; id still holds that view's id, so the
            // message gives its resource name.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
            // Tells onViewCreated this view was set up before, so it must not add tabs, adapters
            // or listeners a second time.
            isViewInit = true;
            f1_2 frgMainStoreBinding = binding;

            if (frgMainStoreBinding == null) {
                k8.h_2.J("binding");
                throw null;
            }
            CoordinatorLayout root = frgMainStoreBinding.a;
            k8.h_2.j("binding.root", root);
            return root;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        k8.h_2.k("view", view);
        super.onViewCreated(view, bundle);

        // One-time setup path: runs only after a fresh inflate.
        if (!isViewInit) {

            Context requireContext1 = requireContext();
            k8.h_2.j("requireContext()", requireContext1);
            // The view model needs both the repository and a context, which is why requireContext
            // is read before the factory is built.
            fe.e_2 repository1 = new y1.c_2(requireContext1).d();
            Context requireContext = requireContext();
            k8.h_2.j("requireContext()", requireContext);
            p2_2 storeViewModelFactory = new p2_2(repository1, requireContext);
            s1_2 viewModel = (s1_2) new e.e_2(this, storeViewModelFactory).q(s1_2.class);
            // Must be set before getCheckoutList below, which returns without observing when the
            // view model is null.
            this.viewModel = viewModel;
            getCheckoutList();
            f1_2 binding = this.binding;
            if (binding != null) {
                // Title order must match page order: index 0 is the store page and index 1 the
                // auction page added below.
                String[] strArr = {getString(R.string.title_fragment_store), getString(R.string.string_331)};

                binding.d.setTabData(strArr);
                z0_2 childFragmentManager = getChildFragmentManager();
                // Uses the child fragment manager because the two pages are fragments nested
                // inside this one.
                ke.b_2 storePagerAdapter = new ke.b_2(childFragmentManager);

                // The tags "0" and "1" match the page indices the tab bar and AppController.v use.
                storePagerAdapter.q(0, new FrgStore(), "0");
                storePagerAdapter.q(1, new FrgAuction(), "1");
                f1_2 frgMainStoreBinding = this.binding;
                if (frgMainStoreBinding != null) {
                    frgMainStoreBinding.i.setAdapter(storePagerAdapter);
                    f1_2 binding1 = this.binding;
                    if (binding1 != null) {
                        // Opens on the page index held in AppController.v; it must be 0 or 1 to
                        // match the two pages. The tab bar is set to the same page, since the
                        // page listener that keeps them in step is added below.
                        int selectedNav = AppController.v;
                        binding1.i.setCurrentItem(selectedNav);
                        binding1.d.setCurrentTab(selectedNav);
                        f1_2 frgMainStoreBinding2 = this.binding;
                        if (frgMainStoreBinding2 != null) {
                            RtlViewPager rtlViewPager = frgMainStoreBinding2.i;
                            // The adapter gets the pager reference in its field l and is then
                            // passed to the same b call that later registers the page listener.
                            storePagerAdapter.l = rtlViewPager;
                            rtlViewPager.b(storePagerAdapter);
                            Context prefsContext = requireContext();
                            String auctionNotification = "AuctionNotification";
                            // The AuctionNotification preference decides whether the notification
                            // view h is shown or removed from layout.
                            boolean showAuctionNotification = f7.c_2.S(prefsContext, auctionNotification);
                            if (showAuctionNotification) {
                                f1_2 frgMainStoreBinding3 = this.binding;
                                if (frgMainStoreBinding3 != null) {
                                    frgMainStoreBinding3.h.setVisibility(View.VISIBLE);
                                } else {
                                    k8.h_2.J("binding");
                                    throw null;
                                }
                            } else {
                                f1_2 frgMainStoreBinding3 = this.binding;
                                if (frgMainStoreBinding3 != null) {
                                    frgMainStoreBinding3.h.setVisibility(View.GONE);
                                } else {
                                    k8.h_2.J("binding");
                                    throw null;
                                }
                            }

                            f1_2 frgMainStoreBinding3 = this.binding;
                            if (frgMainStoreBinding3 != null) {
                                // Tab clicks move the pager; together with the page listener below
                                // this keeps tab and page in step whichever one the user changes.
                                me.a_2 tabSelectedListener = new me.a_2() {
                                    @Override
                                    public void onTabReselect(int i) {
                                    }

                                    @Override
                                    public void onTabSelect(int i) {
                                        f1_2 binding = FrgMainStore.this.binding;
                                        if (binding != null) {
                                            binding.i.setCurrentItem(i);
                                        } else {
                                            k8.h_2.J("binding");
                                            throw null;
                                        }
                                    }
                                };
                                frgMainStoreBinding3.d.setOnTabSelectListener(tabSelectedListener);
                                f1_2 bindingPager = this.binding;
                                if (bindingPager != null) {
                                    // Only onPageSelected matters: it moves the tab highlight when
                                    // the user swipes pages.
                                    u1.f_2 pageChangeListener = new u1.f_2() {
                                        @Override
                                        public void onPageScrollStateChanged(int i) {
                                        }

                                        @Override
                                        public void onPageScrolled(int i, float f, int i2) {
                                        }

                                        @Override
                                        public void onPageSelected(int i) {
                                            f1_2 binding = FrgMainStore.this.binding;
                                            if (binding != null) {

                                                binding.d.setCurrentTab(i);
                                            } else {
                                                k8.h_2.J("binding");
                                                throw null;
                                            }
                                        }
                                    };
                                    bindingPager.i.b(pageChangeListener);
                                    f1_2 frgMainStoreBinding4 = this.binding;
                                    if (frgMainStoreBinding4 != null) {

                                        // Both name fields read preferences with an empty default,
                                        // so missing values show empty text rather than failing.
                                        String s = f7.c_2.R(requireContext(), "FullName", "");
                                        frgMainStoreBinding4.f.setText(s);
                                        Context imageContext = requireContext();
                                        k8.h_2.j("requireContext()", imageContext);
                                        f1_2 bindingImage = this.binding;
                                        if (bindingImage != null) {
                                            CircularImageView circularImageView = bindingImage.c;
                                            k8.h_2.j("binding.impProfile", circularImageView);
                                            sb.b_2.o(imageContext, circularImageView);
                                            f1_2 frgMainStoreBinding5 = this.binding;
                                            if (frgMainStoreBinding5 != null) {
                                                String s2 = f7.c_2.R(requireContext(), "UserName", "");
                                                frgMainStoreBinding5.g.setText(s2);
                                                f1_2 binding2 = this.binding;
                                                if (binding2 != null) {
                                                    // The listener index 0 is used for the cart card and
                                                    // index 1 for the profile image below.
                                                    w_2 cartClickListener = new w_2(this, 0);
                                                    binding2.b.setOnClickListener(cartClickListener);
                                                    f1_2 binding3 = this.binding;
                                                    if (binding3 != null) {
                                                        w_2 profileClickListener = new w_2(this, 1);
                                                        binding3.c.setOnClickListener(profileClickListener);
                                                        // Ends first-time setup; every else branch below
                                                        // throws when the binding is unexpectedly null.
                                                        return;
                                                    } else {
                                                        k8.h_2.J("binding");
                                                        throw null;
                                                    }
                                                } else {
                                                    k8.h_2.J("binding");
                                                    throw null;
                                                }
                                            } else {
                                                k8.h_2.J("binding");
                                                throw null;
                                            }
                                        } else {
                                            k8.h_2.J("binding");
                                            throw null;
                                        }
                                    } else {
                                        k8.h_2.J("binding");
                                        throw null;
                                    }
                                } else {
                                    k8.h_2.J("binding");
                                    throw null;
                                }
                            } else {
                                k8.h_2.J("binding");
                                throw null;
                            }
                        } else {
                            k8.h_2.J("binding");
                            throw null;
                        }
                    } else {
                        k8.h_2.J("binding");
                        throw null;
                    }
                } else {
                    k8.h_2.J("binding");
                    throw null;
                }
            } else {
                k8.h_2.J("binding");
                throw null;
            }
        } else {
            // A reused view gets a new view lifecycle, so the cart badge is observed again.
            getCheckoutList();
        }
    }
    /**
     * Sums getQuantity over all items; for quantities 2 and 3 the badge shows "5" and is made
     * visible, while an empty list or a total of 0 or less hides it.
     */
    private final void checkPaymentLin(ArrayList<Checkout.Item> items) {

        // A null list would throw NullPointerException here; the caller passes getItems from a
        // non-null checkout.
        int size = items.size();
        int totalQty = 0;
        for (int i = 0; i < size; i++) {
            totalQty += items.get(i).getQuantity();
        }
        if (totalQty > 0) {
            f1_2 frgMainStoreBinding = this.binding;
            if (frgMainStoreBinding != null) {
                frgMainStoreBinding.e.setText(String.valueOf(totalQty));
                f1_2 frgMainStoreBinding2 = this.binding;
                if (frgMainStoreBinding2 != null) {
                    frgMainStoreBinding2.e.setVisibility(View.VISIBLE);
                    return;
                } else {
                    k8.h_2.J("binding");
                    throw null;
                }
            } else {
                k8.h_2.J("binding");
                throw null;
            }
        } else {
            f1_2 frgMainStoreBinding3 = this.binding;
            if (frgMainStoreBinding3 != null) {
                frgMainStoreBinding3.e.setVisibility(View.GONE);
            } else {
                k8.h_2.J("binding");
                throw null;
            }
        }
    }
    /**
     * Registers against getViewLifecycleOwner, so each call binds the observer to the view
     * currently attached.
     */
    private final void getCheckoutList() {
        s1_2 storeViewModel = this.viewModel;
        if (storeViewModel != null) {

            androidx.lifecycle.b0_2 checkoutListLiveData = storeViewModel.d();
            androidx.lifecycle.v_2 viewLifecycleOwner = getViewLifecycleOwner();
            // Updates the cart badge whenever the checkout loads successfully.
            final class CheckoutCallback extends mc.h_2 implements lc.l_2 {
                CheckoutCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object p1) {
                    invoke((fe.d_2) p1);
                    return ac.k_2.a;
                }

                public final void invoke(fe.d_2 checkoutResource) {
                    // Only SUCCESS with non-null data updates the badge; any other status leaves
                    // the badge as it was.
                    Status status = checkoutResource.a;
                    switch (status) {
                        case SUCCESS:
                            Checkout checkout = (Checkout) checkoutResource.b;
                            if (checkout != null) {
                                checkPaymentLin(checkout.getItems());
                                return;

                            }
                            return;
                        default:
                            return;
                    }
                }
            }
            CheckoutCallback observer = new CheckoutCallback();


            // Wrapped so the callback can be registered with the LiveData object; equality follows
            // the wrapped callback.
            FunctionObserver checkoutObserver = new FunctionObserver(observer);
            checkoutListLiveData.d(viewLifecycleOwner, checkoutObserver);
        }
    }

    // Click handlers for the cart card and the profile image.
    public static void h(FrgMainStore store, View view) {
        onCartClick(store, view);
    }

    public static void i(FrgMainStore store, View view) {
        onProductClick(store, view);
    }
}
