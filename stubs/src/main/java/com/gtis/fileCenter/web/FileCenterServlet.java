// Stand-in for the host platform's file-centre pages: lists a folder (its files to download, its
// folders to open), takes an uploaded file into it, and sends a file's bytes back.
//   GET  /fileCenter/list?id=<folder id>    GET /fileCenter/download?id=<file id>
//   POST /fileCenter/upload?id=<folder id>  (multipart, field "file")
package com.gtis.fileCenter.web;

import com.gtis.fileCenter.model.Node;
import com.gtis.fileCenter.service.FileService;
import com.gtis.fileCenter.service.NodeService;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URLEncoder;
import java.nio.file.Files;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;
import org.apache.commons.lang.StringEscapeUtils;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class FileCenterServlet extends HttpServlet {

    private NodeService nodeService() {
        return (NodeService) context().getBean("NodeService");
    }

    private WebApplicationContext context() {
        return WebApplicationContextUtils.getRequiredWebApplicationContext(getServletContext());
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        Integer id = Integer.valueOf(request.getParameter("id"));
        if (request.getPathInfo() != null && request.getPathInfo().startsWith("/download")) {
            Node node = nodeService().getNode(id);
            File tmp = File.createTempFile("filecenter", null);
            try {
                ((FileService) context().getBean("FileService")).downloadToFile(id, tmp.getPath());
                response.setContentType("application/octet-stream");
                response.setHeader("Content-Disposition", "attachment; filename=" + URLEncoder.encode(node.getName(), "UTF-8"));
                Files.copy(tmp.toPath(), response.getOutputStream());
            } finally {
                tmp.delete();
            }
            return;
        }
        response.setContentType("text/html;charset=UTF-8");
        PrintWriter out = response.getWriter();
        String base = request.getContextPath() + "/fileCenter/";
        out.println("<html><body><ul>");
        for (Node child : nodeService().getChildNodes(id)) {
            String name = StringEscapeUtils.escapeHtml(child.getName());
            boolean file = child.getType() == Node.TYPE_FILE;
            out.println("<li><a href=\"" + base + (file ? "download" : "list") + "?id=" + child.getId() + "\">" + name + "</a></li>");
        }
        out.println("</ul><form method=\"post\" enctype=\"multipart/form-data\" action=\"" + base + "upload?id=" + id + "\">");
        out.println("<input type=\"file\" name=\"file\"/><input type=\"submit\" value=\"上传\"/></form></body></html>");
    }

    @Override
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        Integer id = Integer.valueOf(request.getParameter("id"));
        try {
            for (FileItem item : new ServletFileUpload(new DiskFileItemFactory()).parseRequest(request)) {
                if (!item.isFormField() && item.getSize() > 0) {
                    File tmp = File.createTempFile("filecenter", null);
                    item.write(tmp);
                    String name = new File(item.getName()).getName();
                    ((FileService) context().getBean("FileService")).uploadFile(tmp, id, name, null, true, false);
                    tmp.delete();
                }
            }
        } catch (Exception e) {
            throw new ServletException(e);
        }
        response.sendRedirect(request.getContextPath() + "/fileCenter/list?id=" + id);
    }
}
