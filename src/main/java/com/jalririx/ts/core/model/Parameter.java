/*
 * Builds a tree of settings in which each node wraps one Configuration and an ordered list of
 * child nodes. Lookups walk the tree by configuration id or by key title. The typed finders turn
 * the found string into a String, Long, Integer, Boolean or string list, falling back to a caller
 * default when it is missing or unusable. delete, duplicate and updateTitles change this node's
 * direct children, and clone copies the whole subtree with new ids.
 */
package com.jalririx.ts.core.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class Parameter implements Cloneable {
    private Configuration configuration;
    /**
     * Order matters: lookups return the first match in this order, and updateTitles numbers
     * children by position.
     */
    private List<Parameter> children;

    public Parameter(Configuration configuration) {
        this.configuration = configuration;
        children = new ArrayList<>();
    }

    /**
     * The key's string becomes the title, which findParameterBy later compares against.
     */
    public Parameter(ConfigurationKey key, String value) {
        this(new Configuration(key, value));
    }

    public Parameter add(Parameter child) {
        children.add(child);
        return this;
    }

    public Parameter addAll(List<Parameter> children) {
        this.children.addAll(children);
        return this;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public List<Parameter> getChildren() {
        return children;
    }

    public List<Configuration> getChildrenConfigurations() {
        List<Configuration> c = new ArrayList<>();
        for (Parameter parameter : children) {
            c.add(parameter.configuration);
        }
        return c;
    }

    public Parameter findParameterByConfigurationId(String id) {
        // Pre-order depth-first: this node is checked before its children, and the first matching
        // descendant ends the search; a null id matches nothing here.
        if (configuration.getId() != null && configuration.getId().equals(id)) {
            return this;
        }

        Parameter parameter = null;
        for (Parameter child : children) {
            if ((parameter = child.findParameterByConfigurationId(id)) != null) {
                break;
            }
        }
        return parameter;
    }

    public List<Configuration> findConfigurations(String id) {
        Parameter parameter = findParameterByConfigurationId(id);
        // Null means no node has the id, while an empty list means the node was found but has no
        // children.
        return parameter != null ? parameter.getChildrenConfigurations() : null;
    }

    public Parameter findParameterBy(ConfigurationKey key) {
        if (isConfigurationMatched(key)) {
            return this;
        }

        //Finding in the shallow level first
        for (Parameter child : children) {
            if (child.isConfigurationMatched(key)) {
                return child;
            }
        }

        // Then each child is searched in order, so everything below the first child is searched
        // before the second; a deep match under the first child beats a grandchild match under a
        // later one.
        Parameter parameter = null;
        for (Parameter child : children) {
            if ((parameter = child.findParameterBy(key)) != null) {
                break;
            }
        }
        return parameter;
    }

    private boolean isConfigurationMatched(ConfigurationKey key) {
        // The title must equal the key's string exactly, so keys that share a string match the
        // same node.
        return configuration != null && configuration.getTitle() != null && configuration.getTitle().equals(key.getKey());
    }

    public Configuration findConfigurationBy(ConfigurationKey key) {
        Parameter parameter = findParameterBy(key);
        return parameter == null ? null : parameter.getConfiguration();
    }

    private String findValueBy(ConfigurationKey key) {
        Configuration configuration = findConfigurationBy(key);
        return configuration == null ? null : configuration.getValue();
    }

    public String findStringValueBy(ConfigurationKey key, String defaultValue) {
        String value = findValueBy(key);
        // TextUtils.isEmpty treats both null and an empty string as missing, giving the default in
        // either case.
        return !TextUtils.isEmpty(value) ? value : defaultValue;
    }

    public Long findLongValueBy(ConfigurationKey key, Long defaultValue) {
        String value = findValueBy(key);
        // StringUtils.isNumeric accepts digits only, so "-5", "1.5" or " 7" yield the default
        // instead of being parsed.
        return StringUtils.isNumeric(value) ? Long.valueOf(value) : defaultValue;
    }

    public Integer findIntValueBy(ConfigurationKey key, Integer defaultValue) {
        String stringValue = findValueBy(key);
        // A digit string too large for an int, such as "3000000000", passes isNumeric and then
        // makes Integer.valueOf throw NumberFormatException.
        return StringUtils.isNumeric(stringValue) ? Integer.valueOf(stringValue) : defaultValue;
    }

    public Boolean findBooleanValueBy(ConfigurationKey key, Boolean defaultValue) {
        String value = findValueBy(key);
        // Any present value other than "true", in any letter case, gives false, so "1" or "yes"
        // become false rather than the default.
        return value != null ? Boolean.valueOf(value) : defaultValue;
    }

    public List<String> findStringListBy(ConfigurationKey key, List<String> defaultValue){
        String value = findValueBy(key);
        if(value == null) return defaultValue;

        // The value must be a JSON array of strings such as ["a","b"]; Gson throws on malformed
        // JSON.
        return new Gson().fromJson(value, new TypeToken<List<String>>() {}.getType());

    }

    public List<String> getStringList() {
        List<String> arr = new ArrayList<>();
        for(Parameter param: getChildren()) {
            // Skips children with no configuration or no value; through getValue, a chosen list
            // entry takes the place of the plain value.
            if(param.configuration != null &&
                    param.configuration.getValue() != null) {
                arr.add(param.configuration.getValue());
            }
        }
        return arr;
    }

    /**
     * Deletes configuration from list based on its configuration Id
     *
     * @param configurationId id of the child configuration to delete
     * @param updateTitles whether to renumber the titles of the remaining children
     * @return true if configuration was deleted successfully
     */
    public boolean delete(String configurationId, boolean updateTitles) {
        // Searches only direct children and removes only the first child with this id.
        for (int i = 0; i < children.size(); ++i) {
            String thisId = children.get(i).configuration.getId();
            if (thisId != null && thisId.equals(configurationId)) {
                children.remove(i);
                if (updateTitles) {
                    updateTitles();
                }
                return true;
            }
        }
        return false;
    }

    public boolean duplicate(String configurationId, boolean updateTitles) throws CloneNotSupportedException {
        // Searches the whole subtree for the id but appends the copy to this node's own children,
        // not beside the copied node; the copy and all its descendants get new ids.
        Parameter parameter = findParameterByConfigurationId(configurationId);
        if (parameter != null) {
            Parameter clone = parameter.clone();
            getChildren().add(clone);
            if (updateTitles) {
                updateTitles();
            }
            return true;
        }
        return false;
    }

    public void updateTitles() {
        for (int i = 0; i < children.size(); i++) {
            // Each title becomes the child's index as text, so after the middle of three children
            // is deleted, the remaining two read 0 and 1.
            children.get(i).configuration.setTitle(String.valueOf(i));
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        output(this, sb);
        return sb.toString();
    }

    private void output(Parameter s, StringBuilder sb) {
        // Writes one title:value pair per node in pre-order, each followed by a space; a root a
        // with value 1 and a child b with no value gives "a:1 b: ".
        sb.append(s.configuration != null ? (s.configuration.getTitle() + ":" + (s.configuration.getValue() == null ? "" : s.configuration.getValue()) + " "): "null ");
        for (Parameter child : s.children) {
            output(child, sb);
        }
    }

    @Override
    public Parameter clone() throws CloneNotSupportedException {
        Parameter c = (Parameter) super.clone();
        // super.clone shares the configuration and the children list, so both are replaced: the
        // configuration gets a clone with a new id, and each child is cloned recursively into a
        // new list.
        c.configuration = c.configuration.clone();
        List<Parameter> children = new ArrayList<>();
        for (Parameter child : c.children) {
            children.add(child.clone());
        }
        c.children = children;
        return c;
    }
}
