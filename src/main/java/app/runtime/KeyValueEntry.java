/*
 * Pairs a string key with a zznt value, and carries a properties map that nothing here sets; the
 * no-argument constructor leaves all three null.
 */
package app.runtime;

import com.google.android.gms.measurement.internal.zznt;

import java.util.Map;

public final class KeyValueEntry
{
	public Map properties;
	
	public String key;
	
	public zznt value;
	
	public final zznt getValue()
	{
		return value;
	}

	public final String getKey()
	{
		return key;
	}

	public KeyValueEntry(String key, zznt value)
	{
		this.key = key;
		this.value = value;
	}

	public KeyValueEntry()
	{
	}
}
