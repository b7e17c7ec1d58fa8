/*
 * A coroutine body that starts a second coroutine, SaveLatLongCoroutine, and hands it the sample
 * list, location list and service it was built with. invoke calls create, which makes a fresh copy
 * and stores the first argument in result. It then runs invokeSuspend on that copy, which reads
 * result back as the scope and passes it to ab.a_2.M together with the new coroutine.
 */
package app.location;

import android.location.Location;

import dc.y;

import ib.h_2;

import java.util.ArrayList;

import mb.d;

import ob.e_2;
import ob.g_2;

import org.alnevia.services.LocationService;

import tb.p_2;

@e_2(c = "org.alnevia.services.LocationService$doWorld$2", f = "LocationService.kt", l = {}, m = "invokeSuspend")
public final class DoWorldCoroutine extends g_2 implements p_2 {
    public final ArrayList<Double> samples;
    public final LocationService service;
    public final ArrayList<Location> locations;
    public Object result;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DoWorldCoroutine) (Object) create(obj, (d) obj2)).invokeSuspend(h_2.a);
    }

    public DoWorldCoroutine(ArrayList samples, ArrayList locations, d completion, LocationService service) {
        super(2, completion);
        this.service = service;
        this.samples = samples;
        this.locations = locations;
    }

    @Override
    public final d<h_2> create(Object obj, d<?> completion) {
        LocationService service = this.service;
        ArrayList<Location> locations = this.locations;
        // The copy shares the same list and service objects as this instance, so the nested
        // coroutine sees the caller's lists.
        DoWorldCoroutine coroutine = new DoWorldCoroutine(samples, locations, completion, service);
        // invokeSuspend casts result to y and uses it as the scope, so create must set it before
        // invokeSuspend runs.
        coroutine.result = obj;
        return (d<h_2>) (d) coroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        y scope = (y) this.result;
        
        // Launch coroutine to save location data
        return ab.a_2.M(
            scope,
            null,
            new SaveLatLongCoroutine(samples, locations, null, service),
            3
        );
    }
}
