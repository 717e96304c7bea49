package com.caltavex.android.puzzleplayer.util;

import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.util.ArrayList;

/**
 * DOM look-ups used by the puzzle loaders.
 */
public class XmlHelper {

	/**
	 * The element nodes at a "|"-separated path below the node, e.g. "grid|cells|cell" gives every
	 * cell of every cells element of every grid child. Element names match case-insensitively; a
	 * null node gives an empty list.
	 */
	public static ArrayList<Node> getSubNodes(String path, Node node) {
		ArrayList<Node> current = new ArrayList<Node>();
		if (node == null) {
			return current;
		}
		current.add(node);
		for (String name : path.split("\\|")) {
			ArrayList<Node> next = new ArrayList<Node>();
			for (Node parent : current) {
				NodeList children = parent.getChildNodes();
				for (int i = 0; i < children.getLength(); i++) {
					Node child = children.item(i);
					if (child.getNodeType() == Node.ELEMENT_NODE && child.getNodeName().equalsIgnoreCase(name)) {
						next.add(child);
					}
				}
			}
			current = next;
		}
		return current;
	}

	/**
	 * The attribute's value, or the fallback when the attribute (or the map) is absent.
	 */
	public static String getAttribOr(NamedNodeMap attributes, String name, String fallback) {
		if (attributes == null) {
			return fallback;
		}
		Node attribute = attributes.getNamedItem(name);
		return attribute == null ? fallback : attribute.getNodeValue();
	}
}
