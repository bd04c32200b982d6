// Stand-in for Baidu Map SDK's com.baidu.mapapi.map.BitmapDescriptor: a marker image (callers pass none).
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
