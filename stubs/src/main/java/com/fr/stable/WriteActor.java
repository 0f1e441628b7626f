// Stand-in for the report engine's "write" execution mode marker passed to WorkBook.execute.
package com.fr.stable;

public class WriteActor {
}
