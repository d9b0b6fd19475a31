package app.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Command line argument parser for options and a single positional argument.
 * Hyphen signs before options are dropped. An option preset to a string takes
 * the following argument as its value, or the empty string if that argument is
 * another option; any other option is mapped to Boolean.TRUE. The positional
 * argument is the last argument that is not an option or an option's value.
 */
public class ArgParser{
    private static final Object lock = new Object();
    
	private Map options;
	private String positional;
	
	/**
     * Constructs an argument parser. It creates an empty map for options.
     */
    public ArgParser() {
        options = new HashMap();
    }

    /**
	 * Core method that analyzes command arguments according to
	 * our conventions: '-' prefix for options, everything else
	 * is the positional parameter.
	 */
	public void parse(String[] args){
		// Reset so a second parse does not keep an earlier positional argument. Options stay in
		// the map across calls.
		positional = "";
		for (int i = 0; i < args.length; ++i){
			String arg = args[i];
			// Every argument needs at least one character, because charAt(0) is read.
			if (arg.charAt(0) == '-'){
				// Only one hyphen is dropped, so "--v" is stored under "-v".
				arg = arg.substring(1);
				//an option preset to a string takes the next argument as its value:
				if (options.get(arg) instanceof String){
					// When the option is the last argument, its preset string stays as its value.
					if (++i < args.length){
						String value = args[i];
						if (value.charAt(0) == '-'){
							options.put(arg, "");
							// Step back so that the next option is parsed on its own in the
							// following pass.
							--i;
						} else {
							options.put(arg, value);
						}
					}
				} else {
					// Any option not preset to a string becomes TRUE, including one that disable
					// set to FALSE.
					options.put(arg, Boolean.TRUE);
				}
			} else {
				// A later positional argument replaces an earlier one.
				positional = arg;
			}
		}
	}
	
	/**
	 * Returns complete map of options.
	 */
	public Map getOptions() {
		// This is the live map, so changes made through it affect the parser.
		return options;
	}

	/**
	 * Turns an option off.
	 */
	public void disable(String name) {
		options.put(name, Boolean.FALSE);
	}

	/**
	 * Returns the positional argument.
	 */
	public String getPositional() {
		return positional;
	}

	/**
	 * Sets the positional argument.
	 */
	public void setPositional(String name) {
		positional = name;
	}

	/**
	 * Checks whether there is a positional argument.
	 */
	public boolean hasPositional() {
		return positional != null && positional.length() > 0;
	}

	/**
	 * Provides a key/value mapping (to give options a default).
	 */
	public void put(String key, String value) {
		options.put(key, value);
	}

	/**
	 * Returns true if the named option is mapped to Boolean.TRUE.
	 */
	public boolean getBoolean(String name) {
		Object value = options.get(name);
		return value instanceof Boolean ? ((Boolean) value).booleanValue() : false;
	}

	/**
	 * Returns the option's string value, or the empty string.
	 */
	public String getString(String name) {
		Object value = options.get(name);
		return value instanceof String ? (String) value : "";
	}

	/**
	 * Checks whether the option has a non-empty string value.
	 */
	public boolean hasValue(String name) {
		return !"".equals(getString(name));
	}
	
}
