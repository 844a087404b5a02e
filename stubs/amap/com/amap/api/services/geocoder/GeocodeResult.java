// Stand-in for AMap's SDK: forward-geocode result (never produced).
package com.amap.api.services.geocoder;

public class GeocodeResult {}
