package com.calvano.angelos;

import org.appcelerator.kroll.util.KrollAssetHelper;

/**
 * The app's asset decryptor. This build ships no hidden assets, so it holds none and decodes
 * nothing; no decoder is written here.
 */
public final class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
}
