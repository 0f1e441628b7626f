<?xml version="1.0" encoding="UTF-8" standalone="yes"?>
<?mso-application progid="Word.Document"?>
<#escape x as (x!)?xml>
<w:wordDocument xmlns:w="http://schemas.microsoft.com/office/word/2003/wordml">
<w:body>
<w:p><w:pPr><w:jc w:val="center"/></w:pPr><w:r><w:t>收回国有建设用地使用权决定书</w:t></w:r></w:p>
<w:p><w:pPr><w:jc w:val="center"/></w:pPr><w:r><w:t>${bh}</w:t></w:r></w:p>
<w:p><w:r><w:t>${jff}：</w:t></w:r></w:p>
<w:p><w:r><w:t>${content}</w:t></w:r></w:p>
<w:p><w:pPr><w:jc w:val="right"/></w:pPr><w:r><w:t>${sj}</w:t></w:r></w:p>
</w:body>
</w:wordDocument>
</#escape>
