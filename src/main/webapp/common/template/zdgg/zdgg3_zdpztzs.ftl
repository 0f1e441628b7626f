<?xml version="1.0" encoding="UTF-8" standalone="yes"?>
<?mso-application progid="Word.Document"?>
<w:wordDocument xmlns:w="http://schemas.microsoft.com/office/word/2003/wordml"><w:body>
<#escape x as x?xml>
<w:p><w:pPr><w:jc w:val="center"/></w:pPr><w:r><w:t>征地批准通知书</w:t></w:r></w:p>
<w:p><w:pPr><w:jc w:val="center"/></w:pPr><w:r><w:t>${bh!}</w:t></w:r></w:p>
<w:p><w:r><w:t>${proLanduseunit!}：</w:t></w:r></w:p>
<w:p><w:r><w:t>经批准（${replyIssue!}），征收${proSpace!}集体土地${jtArea!}公顷，使用国有土地${gyArea!}公顷，用于${proName!}建设。</w:t></w:r></w:p>
<w:p><w:r><w:t>${docdate!}</w:t></w:r></w:p>
</#escape>
</w:body></w:wordDocument>
