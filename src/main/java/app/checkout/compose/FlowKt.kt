package app.checkout.compose

fun wrapFunctions(
  binaryFunction: Function2<*, *, *>,
  unaryFunction: Function1<*, *>,
): P5.l_2 {
  val wrapped = I0.z1_2(binaryFunction)
  // Reads W0.n.a so that W0.n is initialized.
  W0.n.a
  // binaryFunction goes in wrapped by I0.z1_2; unaryFunction goes in as is.
  return P5.l_2(9, wrapped, unaryFunction)
}
