/*
 * Models one method entry of a class file: access flags, constant-pool indices for the name and
 * descriptor, and an attribute list. write emits these fields in that order.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MethodInfo {
	/**
	 * Pool shared with the owning class; nameIndex and descriptorIndex refer into it.
	 */
	public BoxInput constPool;
	public int accessFlags, nameIndex, descriptorIndex;
	public String name;
	public List<Box> attributes;

	public MethodInfo(BoxInput cp) {
		constPool = cp;
		attributes = null;
	}

	/**
	 * Adds the name and descriptor as UTF-8 pool entries and caches the name, so getName needs no
	 * lookup; access flags start at zero.
	 */
	public MethodInfo(BoxInput cp, String name, String desc) {
		this(cp);
		accessFlags = 0;
		nameIndex = cp.addUtf8Entry(name);
		this.name = name;
		descriptorIndex = constPool.addUtf8Entry(desc);
	}

	public int getAccessFlags() {
		return accessFlags;
	}

	public void setAccessFlags(int acc) {
		accessFlags = acc;
	}

	public String getDescriptor() {
		return constPool.getUtf8Entry(descriptorIndex);
	}

	/**
	 * The first constructor leaves name null, so the name is read from the pool on the first call
	 * and cached.
	 */
	public String getName() {
		if (name == null)
			name = constPool.getUtf8Entry(nameIndex);

		return name;
	}

	public void removeCodeAttribute() {
		Box.removeByName(attributes, "Code");
	}

	/**
	 * Removing any old Code attribute first keeps at most one in the list; setExceptionsAttribute
	 * does the same for Exceptions.
	 */
	public void setCodeAttribute(Box ca) {
		removeCodeAttribute();
		if (attributes == null)
			attributes = new ArrayList<Box>();

		attributes.add(ca);
	}

	public void removeExceptionsAttribute() {
		Box.removeByName(attributes, "Exceptions");
	}

	public void setExceptionsAttribute(ExceptionsBox w) {
		removeExceptionsAttribute();
		if (attributes == null)
			attributes = new ArrayList<Box>();

		attributes.add(w);
	}

	/**
	 * Writes three 16-bit values, then the attribute count and the attributes; a null list is
	 * written as a count of zero with no attributes.
	 */
	public void write(DataOutputStream out) throws IOException {
		out.writeShort(accessFlags);
		out.writeShort(nameIndex);
		out.writeShort(descriptorIndex);
		if (attributes == null)
			out.writeShort(0);
		else {
			out.writeShort(attributes.size());
			Box.writeAll(attributes, out);
		}
	}

	@Override
	public String toString() {
		return getName() + " " + getDescriptor();
	}
}
