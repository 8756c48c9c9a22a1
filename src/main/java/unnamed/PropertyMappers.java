/*
 * Static helpers that register named properties with an android.view.inspector PropertyMapper and
 * return the id it assigns. Boolean properties use mapBoolean, integer ones use mapInt and all
 * others use mapObject. textOn, textOff and thumb use fixed android.R.attr ids; every other helper
 * takes the attribute id from the caller.
 */
package unnamed;

import android.view.inspector.PropertyMapper;

public abstract class PropertyMappers {
	/**
	 * The returned id is what a PropertyReader later needs to write this property's value, so the
	 * caller must keep it.
	 */
	public static int mapShowText(PropertyMapper propertyMapper, int propertyId) {
		return propertyMapper.mapBoolean("showText", propertyId);
	}

	public static int mapSplitTrack(PropertyMapper propertyMapper, int propertyId) {
		return propertyMapper.mapBoolean("splitTrack", propertyId);
	}

	/**
	 * Registered as an int, so the value must later be read as an int.
	 */
	public static int mapSwitchMinWidth(PropertyMapper propertyMapper, int propertyId) {
		return propertyMapper.mapInt("switchMinWidth", propertyId);
	}

	public static int mapSwitchPadding(PropertyMapper propertyMapper, int propertyId) {
		return propertyMapper.mapInt("switchPadding", propertyId);
	}

	/**
	 * Takes no attribute id; it always uses the platform textOff attribute.
	 */
	public static int mapTextOff(PropertyMapper propertyMapper) {
		return propertyMapper.mapObject("textOff", android.R.attr.textOff);
	}

	public static int mapThumbTextPadding(PropertyMapper propertyMapper, int propertyId) {
		return propertyMapper.mapInt("thumbTextPadding", propertyId);
	}

	/**
	 * Like textOff, this is bound to the fixed platform textOn attribute.
	 */
	public static int mapTextOn(PropertyMapper propertyMapper) {
		return propertyMapper.mapObject("textOn", android.R.attr.textOn);
	}

	/**
	 * Tint and tint mode are registered as objects rather than ints, so their values are read back
	 * as objects.
	 */
	public static int mapThumbTint(PropertyMapper propertyMapper, int propertyId) {
		return propertyMapper.mapObject("thumbTint", propertyId);
	}

	public static int mapTitleMarginEnd(PropertyMapper propertyMapper, int propertyId) {
		return propertyMapper.mapInt("titleMarginEnd", propertyId);
	}

	public static int mapTitleMarginStart(PropertyMapper propertyMapper, int propertyId) {
		return propertyMapper.mapInt("titleMarginStart", propertyId);
	}

	public static int mapTitleMarginTop(PropertyMapper propertyMapper, int propertyId) {
		return propertyMapper.mapInt("titleMarginTop", propertyId);
	}

	/**
	 * Icons, descriptions and menus are all registered through mapObject.
	 */
	public static int mapCollapseIcon(PropertyMapper propertyMapper, int propertyId) {
		return propertyMapper.mapObject("collapseIcon", propertyId);
	}

	/**
	 * All six content inset variants are int properties, each using the attribute id the caller
	 * passes in.
	 */
	public static int mapContentInsetEnd(PropertyMapper propertyMapper, int propertyId) {
		return propertyMapper.mapInt("contentInsetEnd", propertyId);
	}

	public static int mapContentInsetEndWithActions(PropertyMapper propertyMapper, int propertyId) {
		return propertyMapper.mapInt("contentInsetEndWithActions", propertyId);
	}

	public static int mapContentInsetLeft(PropertyMapper propertyMapper, int propertyId) {
		return propertyMapper.mapInt("contentInsetLeft", propertyId);
	}

	public static int mapContentInsetRight(PropertyMapper propertyMapper, int propertyId) {
		return propertyMapper.mapInt("contentInsetRight", propertyId);
	}

	public static int mapContentInsetStart(PropertyMapper propertyMapper, int propertyId) {
		return propertyMapper.mapInt("contentInsetStart", propertyId);
	}

	public static int mapContentInsetStartWithNavigation(PropertyMapper propertyMapper, int propertyId) {
		return propertyMapper.mapInt("contentInsetStartWithNavigation", propertyId);
	}

	/**
	 * Always uses the platform thumb attribute, unlike thumbTint and thumbTintMode, which take an
	 * id.
	 */
	public static int mapThumb(PropertyMapper propertyMapper) {
		return propertyMapper.mapObject("thumb", android.R.attr.thumb);
	}

	public static int mapThumbTintMode(PropertyMapper propertyMapper, int propertyId) {
		return propertyMapper.mapObject("thumbTintMode", propertyId);
	}

	public static int mapLogo(PropertyMapper propertyMapper, int propertyId) {
		return propertyMapper.mapObject("logo", propertyId);
	}

	public static int mapLogoDescription(PropertyMapper propertyMapper, int propertyId) {
		return propertyMapper.mapObject("logoDescription", propertyId);
	}

	public static int mapCollapseContentDescription(PropertyMapper propertyMapper, int propertyId) {
		return propertyMapper.mapObject("collapseContentDescription", propertyId);
	}

	public static int mapMenu(PropertyMapper propertyMapper, int propertyId) {
		return propertyMapper.mapObject("menu", propertyId);
	}

	/**
	 * The track and its tint values follow the same object mapping as the thumb values.
	 */
	public static int mapTrack(PropertyMapper propertyMapper, int propertyId) {
		return propertyMapper.mapObject("track", propertyId);
	}

	public static int mapTrackTint(PropertyMapper propertyMapper, int propertyId) {
		return propertyMapper.mapObject("trackTint", propertyId);
	}

	public static int mapTrackTintMode(PropertyMapper propertyMapper, int propertyId) {
		return propertyMapper.mapObject("trackTintMode", propertyId);
	}
}
