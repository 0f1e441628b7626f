// Stand-in for the host platform's file centre: keeps the tree of work spaces, folders and files
// in the table FC_NODE of the program's database (filecenter-schema.sql); the files' bytes lie in
// the folder set by the setting fileCenter.path, one file per node id.
package com.gtis.fileCenter.service.impl;

import java.io.File;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.jdbc.support.KeyHolder;
import org.springframework.stereotype.Component;

import com.gtis.common.util.UUIDGenerator;
import com.gtis.config.AppConfig;
import com.gtis.fileCenter.model.Node;
import com.gtis.fileCenter.model.Space;
import com.gtis.fileCenter.service.NodeService;

@Component("NodeService")
public class NodeServiceImpl implements NodeService {

    private static final String COLUMNS = "ID, PARENT_ID, NAME, VIEW_NAME, DESCRIPTION, NODE_TYPE, TOKEN";

    private static final RowMapper<Node> NODE_MAPPER = new RowMapper<Node>() {
        public Node mapRow(ResultSet rs, int rowNum) throws SQLException {
            int type = rs.getInt("NODE_TYPE");
            Node node = type == Node.TYPE_FILE ? new com.gtis.fileCenter.model.impl.File()
                    : type == Node.TYPE_SPACE ? new Space() : new Node();
            node.setId(rs.getInt("ID"));
            node.setParentId(rs.getObject("PARENT_ID", Integer.class));
            node.setName(rs.getString("NAME"));
            node.setViewName(rs.getString("VIEW_NAME"));
            node.setDescription(rs.getString("DESCRIPTION"));
            node.setType(type);
            node.setToken(rs.getString("TOKEN"));
            return node;
        }
    };

    private JdbcTemplate jdbcTemplate;

    @Autowired
    public void setDataSource(DataSource dataSource) {
        this.jdbcTemplate = new JdbcTemplate(dataSource);
    }

    public Space getWorkSpace(String name, boolean create) {
        List<Node> found = jdbcTemplate.query("SELECT " + COLUMNS
                + " FROM FC_NODE WHERE PARENT_ID IS NULL AND NODE_TYPE = ? AND NAME = ? ORDER BY ID",
                NODE_MAPPER, Node.TYPE_SPACE, name);
        if (!found.isEmpty()) {
            return (Space) found.get(0);
        }
        return create ? (Space) insert(null, name, Node.TYPE_SPACE, null) : null;
    }

    public Node getNode(Integer parentId, String name, boolean create) {
        List<Node> found = jdbcTemplate.query("SELECT " + COLUMNS
                + " FROM FC_NODE WHERE PARENT_ID = ? AND NAME = ? ORDER BY ID", NODE_MAPPER, parentId, name);
        if (!found.isEmpty()) {
            return found.get(0);
        }
        return create ? insert(parentId, name, Node.TYPE_FOLDER, null) : null;
    }

    public Node getNode(Integer id) {
        List<Node> found = jdbcTemplate.query("SELECT " + COLUMNS + " FROM FC_NODE WHERE ID = ?", NODE_MAPPER, id);
        return found.isEmpty() ? null : found.get(0);
    }

    public Node getParentNode(Integer id) {
        Node node = getNode(id);
        return node == null || node.getParentId() == null ? null : getNode(node.getParentId());
    }

    public Node createNode(Integer parentId, String name) {
        return insert(parentId, name, Node.TYPE_FOLDER, null);
    }

    public void save(Node node) {
        if (node.getId() == null) {
            Node added = insert(node.getParentId(), node.getName(), node.getType(), node.getDescription());
            node.setId(added.getId());
        }
        jdbcTemplate.update("UPDATE FC_NODE SET NAME = ?, VIEW_NAME = ?, DESCRIPTION = ? WHERE ID = ?",
                node.getName(), node.getViewName(), node.getDescription(), node.getId());
    }

    public void remove(Integer id) {
        List<Node> nodes = getAllChildNodes(id);
        Node node = getNode(id);
        if (node != null) {
            nodes.add(node);
        }
        for (Node n : nodes) {
            if (n.getType() == Node.TYPE_FILE) {
                contentFile(n.getId()).delete();
            }
            jdbcTemplate.update("DELETE FROM FC_NODE WHERE ID = ?", n.getId());
        }
    }

    public List<Node> getChildNodes(Integer parentId) {
        return jdbcTemplate.query("SELECT " + COLUMNS + " FROM FC_NODE WHERE PARENT_ID = ? ORDER BY ID",
                NODE_MAPPER, parentId);
    }

    public List<Node> getAllChildNodes(Integer parentId) {
        List<Node> all = new ArrayList<Node>();
        for (Node child : getChildNodes(parentId)) {
            all.add(child);
            if (child.getType() != Node.TYPE_FILE) {
                all.addAll(getAllChildNodes(child.getId()));
            }
        }
        return all;
    }

    public Integer getAllChildFilesCount(Integer parentId) {
        int count = 0;
        for (Node node : getAllChildNodes(parentId)) {
            if (node.getType() == Node.TYPE_FILE) {
                count++;
            }
        }
        return count;
    }

    public String getToken(Node node) {
        Node stored = getNode(node.getId());
        String token = stored.getToken();
        if (token == null) {
            token = UUIDGenerator.generate();
            jdbcTemplate.update("UPDATE FC_NODE SET TOKEN = ? WHERE ID = ?", token, node.getId());
        }
        node.setToken(token);
        return token;
    }

    /**
     * Adds a node and returns it as stored.
     */
    Node insert(final Integer parentId, final String name, final int type, final String description) {
        KeyHolder keyHolder = new GeneratedKeyHolder();
        jdbcTemplate.update(connection -> {
            PreparedStatement ps = connection.prepareStatement(
                    "INSERT INTO FC_NODE (PARENT_ID, NAME, VIEW_NAME, DESCRIPTION, NODE_TYPE) VALUES (?, ?, ?, ?, ?)",
                    new String[]{"ID"});
            ps.setObject(1, parentId);
            ps.setString(2, name);
            ps.setString(3, name);
            ps.setString(4, description);
            ps.setInt(5, type);
            return ps;
        }, keyHolder);
        return getNode(keyHolder.getKey().intValue());
    }

    /**
     * Where the bytes of file node id are kept.
     */
    File contentFile(Integer id) {
        return new File(AppConfig.getProperty("fileCenter.path"), String.valueOf(id));
    }
}
